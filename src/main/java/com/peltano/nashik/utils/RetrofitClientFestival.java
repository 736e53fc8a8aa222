/*
 * Builds its Retrofit once, on the first getApi, with RetrofitClient.build's timeouts and lenient
 * Gson; each call returns a new RetrofitAPI proxy.
 */
package com.peltano.nashik.utils;

import com.peltano.nashik.ClassGlobal;

import retrofit2.Retrofit;

/**
 * Retrofit on ClassGlobal.BASE_URL_FESTIVAL: the festival (mahotsav) calls.
 */
public class RetrofitClientFestival {
    private static Retrofit retrofit = null;

    public static synchronized RetrofitAPI getApi() {
        if (retrofit == null) {
            retrofit = RetrofitClient.build(ClassGlobal.BASE_URL_FESTIVAL);
        }
        return retrofit.create(RetrofitAPI.class);
    }
}
