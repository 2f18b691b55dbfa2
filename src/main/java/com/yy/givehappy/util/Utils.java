/*
 * Holds one process-wide click debounce and a lookup of this app's versionName.
 */
package com.yy.givehappy.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

public class Utils {

    // 两次点击间隔小于该值（毫秒）视为重复点击
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at minus the delay makes the first call report false even right after boot, when
     * elapsedRealtime is still under 1000.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 距上一次调用不足 1 秒时返回 true。按开机后的时钟（SystemClock.elapsedRealtime）计时。
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        // The time is stored on every call, fast or not, and shared by all callers. Taps at 0, 600
        // and 1300 ms therefore give false, true, true, since each gap after the first is under
        // 1000 ms.
        lastClickTime = now;
        return fast;
    }

    /**
     * 当前应用的版本名，取不到时为 ""。
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
