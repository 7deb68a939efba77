// Stand-in for xUtils 2 (com.lidroid.xutils.exception.HttpException; not served by any registry):
// failure of an HttpUtils request, with the HTTP status code when there is one.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private int exceptionCode; // HTTP 状态码,无则为 0

    public HttpException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
