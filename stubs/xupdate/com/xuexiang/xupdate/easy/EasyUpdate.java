package com.xuexiang.xupdate.easy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for XUpdate's EasyUpdate: update() fetches the update file at the URL (HTTP GET, background
 * thread), in XUpdate's default JSON format, of which it reads
 * {"Code":0,"Msg":"","UpdateStatus":1,"VersionCode":2,"VersionName":"1.1","ModifyContent":"..."}
 * (Code other than 0: failure; UpdateStatus 0: no update), compares VersionCode with the installed
 * versionCode and reports through the checker on the main thread. A newer version is only shown in a
 * dialog; nothing is downloaded.
 */
public class EasyUpdate {
    private final Context context;
    private final String url;
    private DefaultUpdateChecker checker = new DefaultUpdateChecker();

    private EasyUpdate(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static EasyUpdate create(Context context, String url) {
        return new EasyUpdate(context, url);
    }

    /**
     * 不下载安装包，后台更新无事可做
     */
    public EasyUpdate supportBackgroundUpdate(boolean support) {
        return this;
    }

    public EasyUpdate updateChecker(DefaultUpdateChecker checker) {
        this.checker = checker;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void update() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        checker.onBeforeCheck();
        new Thread(() -> {
            try {
                JSONObject json = new JSONObject(get(url));
                if (json.optInt("Code", 0) != 0) {
                    throw new IOException(json.optString("Msg"));
                }
                int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                // UpdateStatus 2, which XUpdate treats as a forced update, counts here like 1. The
                // user can still dismiss the dialog and keep using the installed version.
                boolean newer = json.optInt("UpdateStatus", 1) != 0 && json.getInt("VersionCode") > installed;
                String versionName = json.optString("VersionName");
                String content = json.optString("ModifyContent");
                mainHandler.post(() -> {
                    if (newer) {
                        showNewVersion(versionName, content);
                    } else {
                        checker.noNewVersion(null);
                    }
                    checker.onAfterCheck();
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    checker.noNewVersion(e);
                    checker.onAfterCheck();
                });
            }
        }).start();
    }

    private void showNewVersion(String versionName, String content) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        String message = "新版本：" + versionName;
        if (!TextUtils.isEmpty(content)) {
            message = message + "\n" + content;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
