// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served by any registry): only the members this app calls.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Request<T> {

    private final HttpUrl.Builder url;
    private final RequestMethod method;
    private String jsonBody;

    public Request(String url, RequestMethod method) {
        this.url = HttpUrl.get(url).newBuilder();
        this.method = method;
    }

    /**
     * Adds a parameter to the url's query.
     */
    public void add(String key, String value) {
        url.addQueryParameter(key, value);
    }

    public void setDefineRequestBodyForJson(String json) {
        jsonBody = json;
    }

    public String url() {
        return url.build().toString();
    }

    okhttp3.Request toOkHttp() {
        RequestBody body = method == RequestMethod.POST
                ? RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonBody)
                : null;
        return new okhttp3.Request.Builder().url(url.build()).method(method.name(), body).build();
    }
}
