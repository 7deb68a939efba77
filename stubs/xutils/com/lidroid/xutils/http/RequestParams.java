// Stand-in for xUtils 2 (com.lidroid.xutils.http.RequestParams; not served by any registry):
// body parameters sent as a url-encoded form, or as multipart/form-data when a file is added.
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects body parameters as parallel name and value lists, and any File value switches writeTo
 * from a UTF-8 url-encoded form to multipart/form-data with a boundary built from System.nanoTime.
 * The whole body is buffered in memory first, so its byte length can be set as the fixed streaming
 * length before the connection's output stream is written and closed.
 */
public class RequestParams {

    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>(); // String 或 File
    private boolean hasFile;

    public RequestParams() {
    }

    public void addBodyParameter(String name, String value) {
        names.add(name);
        values.add(value == null ? "" : value);
    }

    public void addBodyParameter(String name, File file) {
        names.add(name);
        values.add(file);
        hasFile = true;
    }

    /** 设置 Content-Type 并写出请求体(由 HttpUtils 调用) */
    public void writeTo(HttpURLConnection conn) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String contentType;
        if (!hasFile) {
            contentType = "application/x-www-form-urlencoded; charset=UTF-8";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < names.size(); i++) {
                if (i > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(names.get(i), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode((String) values.get(i), "UTF-8"));
            }
            body.write(sb.toString().getBytes("UTF-8"));
        } else {
            String boundary = "----RequestParams" + Long.toHexString(System.nanoTime());
            contentType = "multipart/form-data; boundary=" + boundary;
            for (int i = 0; i < names.size(); i++) {
                Object value = values.get(i);
                StringBuilder head = new StringBuilder();
                head.append("--").append(boundary).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(names.get(i)).append('"');
                if (value instanceof File) {
                    File file = (File) value;
                    head.append("; filename=\"").append(file.getName()).append("\"\r\n");
                    head.append("Content-Type: application/octet-stream\r\n\r\n");
                    body.write(head.toString().getBytes("UTF-8"));
                    copyFile(file, body);
                } else {
                    head.append("\r\n\r\n");
                    body.write(head.toString().getBytes("UTF-8"));
                    body.write(((String) value).getBytes("UTF-8"));
                }
                body.write("\r\n".getBytes("UTF-8"));
            }
            body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }

        byte[] bytes = body.toByteArray();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", contentType);
        conn.setFixedLengthStreamingMode(bytes.length);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static void copyFile(File file, OutputStream out) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
