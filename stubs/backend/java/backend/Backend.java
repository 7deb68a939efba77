// Stand-in for the app's backend (not available anywhere): a local HTTP server that computes the replies
// from in-memory data. Every placeholder host reaches it through the JVM's http.proxyHost/http.proxyPort.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台替身：127.0.0.1 上的 HttpServer（随机端口），每个 JVM 只启动一次。
 * 数据目录（seed.json、placeholder.png）取系统属性 backend.dir，默认是工作目录下的 stubs/backend。
 */
public class Backend {
    private static Backend instance;

    private final File dir;
    private final HttpServer server;
    private final Store store = new Store();
    private final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();
    private final Map<String, Endpoint> pages = new HashMap<String, Endpoint>();

    /** 各区域的接口在这里登记 */
    private static void registerAll(Backend b) {
        AccountEndpoints.register(b);
        LedgerEndpoints.register(b);
        WealthEndpoints.register(b);
        PointsEndpoints.register(b);
        MerchantEndpoints.register(b);
        PromotionEndpoints.register(b);
        MineEndpoints.register(b);
        DiningHomeEndpoints.register(b);
        ShopEndpoints.register(b);
        MerchantShopEndpoints.register(b);
        HomeEndpoints.register(b);
        DiningEndpoints.register(b);
    }

    public static synchronized Backend start() {
        if (instance == null) {
            try {
                Backend b = new Backend(new File(System.getProperty("backend.dir", "stubs/backend")));
                b.reset();
                registerAll(b);
                b.server.start();
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(b.server.getAddress().getPort()));
                System.setProperty("http.nonProxyHosts", "");
                instance = b;
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return instance;
    }

    private Backend(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }
        }));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    /** 重新装入 seed.json 和各区域的 seed-*.json（测试之间调用） */
    public synchronized void reset() {
        File[] seeds = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File d, String name) {
                return name.startsWith("seed") && name.endsWith(".json");
            }
        });
        Arrays.sort(seeds);
        store.clear();
        for (File seed : seeds) {
            try {
                store.load(new JSONObject(new String(Files.readAllBytes(seed.toPath()), "UTF-8")));
            } catch (Exception e) {
                throw new IllegalStateException("cannot load " + seed.getAbsolutePath(), e);
            }
        }
    }

    public Store store() {
        return store;
    }

    /** 上传的文件（Request 存成的临时文件）在图片路由 /img/ 下的地址 */
    static String uploadUrl(String path) {
        return "http://www.backend.example/img/" + new File(path).getName();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** route = "Ctrl/action"，例如 "Appdefault/register"；回复 JSON */
    public void register(String route, Endpoint e) {
        routes.put(route, e);
    }

    /** 路径以 suffix 结尾的网页（例如 "agreement.html"）；回复 HTML */
    public void registerPage(String suffix, Endpoint e) {
        pages.put(suffix, e);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Request r = Request.read(ex);
            if (r.path.contains("/img/")) {
                // 上传的图片（Request 存的临时文件 upload*）原样送回，其余是占位图
                File upload = new File(System.getProperty("java.io.tmpdir"), new File(r.path).getName());
                File img = upload.getName().startsWith("upload") && upload.isFile() ? upload : new File(dir, "placeholder.png");
                send(ex, 200, "image/png", Files.readAllBytes(img.toPath()));
                return;
            }
            for (Map.Entry<String, Endpoint> page : pages.entrySet()) {
                if (r.path.endsWith(page.getKey())) {
                    send(ex, 200, "text/html; charset=utf-8", call(page.getValue(), r).getBytes("UTF-8"));
                    return;
                }
            }
            Endpoint e = r.route == null ? null : routes.get(r.route);
            if (e == null) {
                String what = r.route != null ? r.route : r.path;
                send(ex, 404, "application/json; charset=utf-8",
                        Reply.appdefault(0, "unknown action " + what, "").toString().getBytes("UTF-8"));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", call(e, r).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    /** 一次只处理一个请求，和 reset() 互斥 */
    private synchronized String call(Endpoint e, Request r) throws Exception {
        return e.handle(r);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
