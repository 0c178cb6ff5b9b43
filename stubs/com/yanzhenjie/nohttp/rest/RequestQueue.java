// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served by any registry): only the members this app calls.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * Sends each request on OkHttp's threads and hands the outcome to the listener on the main thread.
 */
public class RequestQueue {

    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RequestQueue(OkHttpClient client) {
        this.client = client;
    }

    public void add(int what, Request<String> request, OnResponseListener<String> listener) {
        long start = System.currentTimeMillis();
        handler.post(() -> listener.onStart(what));
        client.newCall(request.toOkHttp()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(what, listener, new Response<>(request, 0, null, e, System.currentTimeMillis() - start), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response okResponse) throws IOException {
                String body = okResponse.body().string();
                finish(what, listener, new Response<>(request, okResponse.code(), body, null,
                        System.currentTimeMillis() - start), okResponse.isSuccessful());
            }
        });
    }

    private void finish(int what, OnResponseListener<String> listener, Response<String> response, boolean succeeded) {
        Logger.d(response.request().url() + " -> " + response.responseCode());
        handler.post(() -> {
            // Only a 2xx status counts as success here. NoHttp calls onSucceed for any answer the
            // server gives, and calls onFailed only when no answer comes.
            if (succeeded) {
                listener.onSucceed(what, response);
            } else {
                listener.onFailed(what, response);
            }
            listener.onFinish(what);
        });
    }
}
