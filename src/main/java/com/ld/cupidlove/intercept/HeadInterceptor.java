/*
 * Reads the cached token on each request and, when it is non-empty, sends a copy of the request
 * with a "token" header added; otherwise the request goes out unchanged.
 */
package com.ld.cupidlove.intercept;

import android.text.TextUtils;

import com.alranex.android.geek.cache.StringCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = StringCache.get("token");
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }
        return chain.proceed(builder.build());
    }

}
