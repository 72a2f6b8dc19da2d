/*
 * Builds one Retrofit instance on OkHttp with Gson conversion and RxJava 2 call adapters, and
 * exposes the ApiService generated from it. The Holder class creates the manager on the first
 * getInstance call. JVM class initialization makes that creation happen once, even across threads.
 */
package com.fentafen.temperaturectrl.net;

import com.fentafen.temperaturectrl.TempUrl;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：按 TempUrl.getBaseUrl() 创建 Retrofit 和 ApiService
 */
public class HttpManager {
    private final ApiService mService;

    private HttpManager() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())//添加gson转换工厂
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava支持
                .baseUrl(TempUrl.getBaseUrl())
                .build();
        mService = retrofit.create(ApiService.class);
    }

    public static HttpManager getInstance() {
        return Holder.manager;
    }

    public ApiService getService() {
        return mService;
    }

    private static class Holder {
        private static final HttpManager manager = new HttpManager();
    }
}
