// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the callback a request reports to (all but convertResponse on the main looper).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings("rawtypes")
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns a successful HTTP response into the body; runs on the OkHttp thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
