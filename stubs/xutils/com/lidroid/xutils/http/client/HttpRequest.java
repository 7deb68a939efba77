// Stand-in for xUtils 2 (com.lidroid.xutils.http.client.HttpRequest; not served by any registry):
// only the request method enum used by callers.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
