/*
 * Builds the app's Retrofit service when init runs and exposes it statically through getRequest.
 * init picks the base URL, makes sure it ends in a slash and builds an OkHttp client with fixed
 * timeouts. It then creates the Request interface with Gson conversion and an RxJava2 call
 * adapter. getRequest returns null until init has been called.
 */
package com.yy.givehappy.network;

import com.yy.givehappy.constants.Constants;
import com.yy.givehappy.network.request.Request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：持有 Retrofit 生成的 Request。
 * 后台地址取自系统属性 givehappy.host（如 http://127.0.0.1:8123/），未设置时用 Request.HOST。
 */
public class NetWorkManager {

    private static final String HOST_PROPERTY = "givehappy.host";

    private static NetWorkManager mInstance;
    /**
     * Marked volatile so that a service replaced by a later init is seen by other threads.
     */
    private static volatile Request request;

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 每次调用都按当前的 givehappy.host 重新创建 Retrofit；设置了该属性时，更新地址也指向它。
     */
    public void init() {
        String setting = System.getProperty(HOST_PROPERTY);
        boolean hasSetting = setting != null && !setting.trim().isEmpty();
        String host = hasSetting ? setting.trim() : Request.HOST;
        // Retrofit requires a base URL ending in a slash, so a setting ending in :8123 gets
        // :8123/.
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        if (hasSetting) {
            // Only an explicit setting overrides the update URL; without one, UPDATE_DEFAULT_URL
            // keeps its current value.
            Constants.UPDATE_DEFAULT_URL = host + "app/updateApk";
        }

        // Connecting may take up to 15 seconds, and reading and writing up to 30 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        request = retrofit.create(Request.class);
    }

    public static Request getRequest() {
        return request;
    }
}
