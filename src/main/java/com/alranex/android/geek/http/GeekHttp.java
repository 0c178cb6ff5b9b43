package com.alranex.android.geek.http;

import android.content.Context;

import com.alranex.android.geek.utils.JSONUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.util.Map;

/**
 * Sends the app's requests through one NoHttp queue; the listener gets the answer text on the main
 * thread. The Context overloads send the same request, the context is not needed for it.
 */
public class GeekHttp {

    private static GeekHttp http;

    private final RequestQueue queue = NoHttp.newRequestQueue();

    public static synchronized GeekHttp getHttp() {
        if (http == null) {
            http = new GeekHttp();
        }
        return http;
    }

    /**
     * GET with the params as the query string; a null value is left out.
     */
    public void get(int what, String url, HttpParams params, OnResponseListener<String> listener) {
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.GET);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() != null) {
                request.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        queue.add(what, request, listener);
    }

    public void get(int what, String url, OnResponseListener<String> listener) {
        get(what, url, new HttpParams(), listener);
    }

    public void get(Context context, int what, String url, HttpParams params, OnResponseListener<String> listener) {
        get(what, url, params, listener);
    }

    /**
     * POST with the params as a JSON object body; a null value is left out.
     */
    public void postJson(int what, String url, HttpParams params, OnResponseListener<String> listener) {
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setDefineRequestBodyForJson(JSONUtil.toString(params));
        queue.add(what, request, listener);
    }

    public void postJson(Context context, int what, String url, HttpParams params, OnResponseListener<String> listener) {
        postJson(what, url, params, listener);
    }
}
