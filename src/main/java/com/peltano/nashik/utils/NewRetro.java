/*
 * Builds a complete Retrofit API client for every instance, with its own Gson, logging, and HTTP
 * client. Calls wait up to five minutes to connect and to read, and full bodies are logged.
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

public class NewRetro {
    /**
     * Field initializers run in declaration order, and each of the following lines uses the one
     * before it, so this order must stay.
     */
    Gson gson = new GsonBuilder().setLenient().create();
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(interceptor).build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.base_url).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build();
    /**
     * Each new instance makes a separate OkHttpClient with its own connection pool, unlike the
     * shared one in MyRetrofit.
     */
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);
}
