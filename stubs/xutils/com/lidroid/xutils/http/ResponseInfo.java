// Stand-in for xUtils 2 (com.lidroid.xutils.http.ResponseInfo; not served by any registry):
// holds the response body (UTF-8 text) of a successful request.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
