// Stand-in for the app's backend (not available anywhere): the parameters of one request.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一次请求：路由 "Ctrl/action" 和参数。
 * 参数先取查询串（s 以外）和正文（urlencoded / multipart，文件存成临时文件、值为其路径），
 * 再用 action 后面的 key/value 路径对覆盖。两种地址都认：
 * index.php?s=/Home/Ctrl/action/k/v... 和 index.php/Home/Ctrl/action/k/v...，最后一段的 .html 去掉。
 */
public class Request {
    private final String host;
    private final Map<String, String> params;
    /** 请求路径（不含查询串） */
    final String path;
    /** "Ctrl/action"；不是 index.php 地址或段数不够时为 null */
    final String route;

    private Request(String host, String path, String route, Map<String, String> params) {
        this.host = host;
        this.path = path;
        this.route = route;
        this.params = params;
    }

    /** 参数值，没有时返回 "" */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public Map<String, String> params() {
        return params;
    }

    /** Host 头（各个占位域名都指向同一个后台） */
    public String host() {
        return host;
    }

    static Request read(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = uri.getHost() == null ? "" : uri.getHost();
        }
        Map<String, String> params = new HashMap<String, String>();

        String s = null;
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                if (key.equals("s")) {
                    s = value;
                } else if (key.length() > 0) {
                    params.put(key, decode(value));
                }
            }
        }
        readBody(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()), params);

        String route = null;
        int at = path.indexOf("index.php");
        if (at >= 0) {
            String rest = path.substring(at + "index.php".length());
            String routePath = rest.length() > 1 ? rest : s;
            if (routePath != null) {
                route = readRoute(routePath, params);
            }
        }
        return new Request(host, path, route, params);
    }

    /** /Home/Ctrl/action/k1/v1/k2/v2(.html) -> "Ctrl/action"，路径对放进 params */
    private static String readRoute(String routePath, Map<String, String> params) {
        while (routePath.startsWith("/")) {
            routePath = routePath.substring(1);
        }
        String[] seg = routePath.split("/", -1);
        int last = seg.length - 1;
        if (seg[last].endsWith(".html")) {
            seg[last] = seg[last].substring(0, seg[last].length() - ".html".length());
        }
        if (seg.length < 3) {
            return null;
        }
        for (int i = 3; i < seg.length; i += 2) {
            String key = decode(seg[i]);
            if (key.length() > 0) {
                params.put(key, i + 1 < seg.length ? decode(seg[i + 1]) : "");
            }
        }
        return seg[1] + "/" + seg[2];
    }

    private static void readBody(String contentType, byte[] body, Map<String, String> params) throws IOException {
        if (contentType == null || body.length == 0) {
            return;
        }
        String type = contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, "UTF-8").split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (key.length() > 0) {
                    params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = attribute(contentType, "boundary");
            if (boundary != null) {
                readMultipart(("--" + boundary).getBytes("ISO-8859-1"), body, params);
            }
        }
    }

    /** 各段：文本字段作参数；文件存到临时文件，参数值为文件路径 */
    private static void readMultipart(byte[] delimiter, byte[] body, Map<String, String> params) throws IOException {
        byte[] headEndMark = "\r\n\r\n".getBytes("ISO-8859-1");
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2;
            int headEnd = indexOf(body, headEndMark, start);
            if (headEnd >= 0 && headEnd + 4 <= end) {
                String head = new String(body, start, headEnd - start, "UTF-8");
                String name = attribute(head, "name");
                String filename = attribute(head, "filename");
                int dataStart = headEnd + 4;
                if (name != null && filename == null) {
                    params.put(name, new String(body, dataStart, end - dataStart, "UTF-8"));
                } else if (name != null) {
                    int dot = filename.lastIndexOf('.');
                    File file = File.createTempFile("upload", dot >= 0 ? filename.substring(dot) : ".tmp");
                    file.deleteOnExit();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        out.write(body, dataStart, end - dataStart);
                    } finally {
                        out.close();
                    }
                    params.put(name, file.getAbsolutePath());
                }
            }
            pos = next;
        }
    }

    /** 头里的 key=value 或 key="value" */
    private static String attribute(String header, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=(?:\"([^\"]*)\"|([^;\\s]*))", Pattern.CASE_INSENSITIVE)
                .matcher(header);
        if (!m.find()) {
            return null;
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
