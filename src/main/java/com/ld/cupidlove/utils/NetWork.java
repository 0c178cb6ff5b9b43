package com.ld.cupidlove.utils;

import com.ld.cupidlove.intercept.HeadInterceptor;
import com.ld.cupidlove.model.api.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the model layer: requests go to Api.BaseUrl with the token header,
 * bodies are read with Gson and calls come back as RxJava 2 Observables.
 */
public class NetWork {

    private static final int TIME_OUT = 30;

    private static Retrofit retrofit;

    /**
     * synchronized so two threads asking first do not build two clients.
     */
    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            // Each timeout is separate: 30 s to connect, then 30 s for each read or write to make
            // progress.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeadInterceptor())
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.BaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
