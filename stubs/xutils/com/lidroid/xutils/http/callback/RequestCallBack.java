// Stand-in for xUtils 2 (com.lidroid.xutils.http.callback.RequestCallBack; not served by any registry):
// callbacks of HttpUtils.send, all called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** 请求开始前调用 */
    public void onStart() {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
