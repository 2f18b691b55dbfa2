package com.yy.givehappy;

import android.os.Looper;

import com.yy.givehappy.backend.BackendServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * 测试共用：本 JVM 里只启动一次后台替身（空闲端口），并在应用创建前把 givehappy.host 指向它；
 * 以及在主线程 Looper 上等结果的小工具。
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * 启动（仅第一次）并设置 givehappy.host。要在应用创建之前调用：放在测试类的 static 块或 @BeforeClass 里。
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty("givehappy.host", server.baseUrl());
        return server;
    }

    /**
     * 反复执行主线程上已到期的任务（网络结果经 AndroidSchedulers.mainThread() 投递到这里），
     * 直到 condition 成立或超时；返回 condition 最后的结果。
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
        }
    }
}
