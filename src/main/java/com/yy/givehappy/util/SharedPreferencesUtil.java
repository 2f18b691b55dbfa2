/*
 * Thin wrappers that open the named private SharedPreferences file on each call and write or read
 * one string value.
 */
package com.yy.givehappy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以字符串形式存取 SharedPreferences：fileName 为文件名，key 为键。
 */
public class SharedPreferencesUtil {

    /**
     * value 为 null 时删除该键。
     */
    public static void savePreferences(Context context, String fileName, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // apply updates the in-memory values at once and writes them to disk in the background, so
        // a following getPerferences already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    /**
     * 未保存过时返回 ""。
     */
    public static String getPerferences(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
}
