// Stand-in for xUtils 2 (com.lidroid.xutils.http.HttpHandler; not served by any registry):
// return type of HttpUtils.send; callers never use it.
package com.lidroid.xutils.http;

public class HttpHandler<T> {
}
