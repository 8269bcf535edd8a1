// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: a POST whose params go in a url-encoded form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> p : params.entrySet()) {
            for (String value : p.getValue()) {
                form.add(p.getKey(), value == null ? "" : value);
            }
        }
        return newBuilder().url(url).post(form.build()).build();
    }
}
