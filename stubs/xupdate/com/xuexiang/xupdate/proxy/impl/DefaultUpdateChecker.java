package com.xuexiang.xupdate.proxy.impl;

import android.util.Log;

/**
 * Stand-in for XUpdate's DefaultUpdateChecker: the hooks EasyUpdate.update() calls on the main thread,
 * in this order: onBeforeCheck, then noNewVersion when no newer version is offered (throwable set
 * when the check failed, null otherwise), then onAfterCheck.
 */
public class DefaultUpdateChecker {

    public void onBeforeCheck() {
    }

    public void onAfterCheck() {
    }

    public void noNewVersion(Throwable throwable) {
        if (throwable != null) {
            Log.w("XUpdate", "检查更新失败", throwable);
        }
    }
}
