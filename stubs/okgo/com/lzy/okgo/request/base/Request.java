// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: a request with tag, headers and params, run on OkHttp with callbacks on the main looper.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Sets a param; with isReplace false the value is added to any earlier ones. */
    public R params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            if (h.getKey() != null && h.getValue() != null) builder.header(h.getKey(), h.getValue());
        }
        return builder;
    }

    /**
     * Runs the call asynchronously and delivers onStart, then onSuccess or onError, then onFinish, on the main looper.
     * Declared with a wildcard so that an untyped {@code OkGo.get(url)} still accepts a FileCallback.
     */
    public void execute(Callback<?> callback) {
        final Callback<Object> cb = (Callback<Object>) callback;
        final OkGo okGo = OkGo.getInstance();
        final Request<Object, ?> self = (Request<Object, ?>) this;
        okGo.runOnMain(() -> cb.onStart(self));
        final Call call;
        try {
            call = okGo.getOkHttpClient().newCall(buildRequest());
        } catch (RuntimeException e) {
            okGo.runOnMain(() -> {
                cb.onError(Response.error(null, "bad request to " + url + ": " + e.getMessage(), e));
                cb.onFinish();
            });
            return;
        }
        okGo.addCall(tag, call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, Response.error(null, e.toString(), e), cb);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<Object> result;
                try {
                    if (!raw.isSuccessful()) {
                        result = Response.error(null, "HTTP " + raw.code() + " " + raw.message(), null);
                    } else {
                        result = Response.success(cb.convertResponse(raw), raw.message());
                    }
                } catch (Throwable e) {
                    result = Response.error(null, e.toString(), e);
                } finally {
                    raw.close();
                }
                deliver(call, result, cb);
            }
        });
    }

    private void deliver(Call call, Response<Object> result, Callback<Object> cb) {
        OkGo.getInstance().runOnMain(() -> {
            OkGo.getInstance().removeCall(tag, call);
            if (call.isCanceled()) return;
            if (result.isSuccessful()) {
                cb.onSuccess(result);
            } else {
                cb.onError(result);
            }
            cb.onFinish();
        });
    }
}
