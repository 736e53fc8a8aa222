/*
 * Builds one shared Retrofit client for the API interface on first request and hands back the same
 * instance afterward. Calls use lenient JSON parsing, a 30-second connect and 2-minute read
 * timeout, and full request and response bodies logged at warning level under the "Retro" tag.
 */
package com.peltano.nashik.utils;

import android.util.Log;

import com.peltano.nashik.ClassGlobal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyRetrofit {
    /**
     * Lenient mode lets Gson accept slightly malformed JSON from the server instead of failing the
     * call.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();
    private static final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();

    private static Retrofit retrofit = null;
    private static RetrofitAPI apiService = null;

    public static RetrofitAPI getRetrofitAPI() {
        // The base URL is read only when the client is first built, so a later change to it does
        // not reach an existing instance.
        if (retrofit == null || apiService == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ClassGlobal.base_url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            apiService = retrofit.create(RetrofitAPI.class);
        }
        return apiService;
    }
}
