package com.peltano.nashik.utils;

import com.google.gson.GsonBuilder;
import com.peltano.nashik.ClassGlobal;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide Retrofit on ClassGlobal.base_url, built on first use. RetrofitReportClient and
 * RetrofitClientFestival build theirs the same way on their own base URLs.
 */
public class RetrofitClient {
    private static Retrofit retrofit = null;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = build(ClassGlobal.base_url);
        }
        return retrofit;
    }

    public static RetrofitAPI getApi() {
        return getInstance().create(RetrofitAPI.class);
    }

    /**
     * The base URL must end with "/", since the RetrofitAPI paths are relative to it. Gson is
     * lenient, as in MyRetrofit.
     */
    static Retrofit build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.MINUTES)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }
}
