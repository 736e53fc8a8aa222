/*
 * Builds one Retrofit through RetrofitClient.build on first use; getInstance is synchronized, so
 * concurrent first calls still build one, and getApi makes a new proxy each call.
 */
package com.peltano.nashik.utils;

import com.peltano.nashik.ClassGlobal;

import retrofit2.Retrofit;

/**
 * Retrofit on ClassGlobal.base_url_reports: the asset and purchase-report calls.
 */
public class RetrofitReportClient {
    private static Retrofit retrofit = null;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = RetrofitClient.build(ClassGlobal.base_url_reports);
        }
        return retrofit;
    }

    public static RetrofitAPI getApi() {
        return getInstance().create(RetrofitAPI.class);
    }
}
