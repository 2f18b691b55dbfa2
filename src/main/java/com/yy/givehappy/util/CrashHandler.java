/*
 * Installs itself as the process-wide default handler for uncaught exceptions. When a thread dies,
 * it writes a UTF-8 text report (time, thread, package and version, device build fields, stack
 * trace) to a new file under Constants.SD_CRASH. It then passes the exception on to the handler
 * that was installed before it. Nothing happens until init runs, and a failed write is only
 * logged, so the hand-off still takes place.
 */
package com.yy.givehappy.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.yy.givehappy.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把崩溃报告（时间、设备与应用信息、堆栈）写到 Constants.SD_CRASH 下，
 * 再交给原来的默认处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * Created lazily in getInstance, so the process has at most one such handler.
     */
    private static CrashHandler instance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept when available, so the handler does not hold an Activity
        // for the life of the process.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 再次 init 时当前处理器已是自己，不能把自己记成"原来的"处理器
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while writing, such as a missing package or an unwritable directory, is
        // caught here so the previous handler still runs.
        try {
            saveCrashInfo(thread, ex);
        } catch (Throwable e) {
            Log.e(TAG, "写崩溃日志失败", e);
        }
        // When no handler existed before init, the stack trace is only printed.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }

    /**
     * 报告文件名形如 crash-2024-05-01-09-30-00-1714527000000.log
     */
    private void saveCrashInfo(Thread thread, Throwable ex) throws Exception {
        Date now = new Date();
        StringBuilder sb = new StringBuilder();
        // now is taken once, so the report's time line and the file name agree to the second.
        sb.append("time=").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now)).append('\n');
        sb.append("thread=").append(thread.getName()).append('\n');
        // Package information is read only when init has supplied a context.
        if (mContext != null) {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            sb.append("package=").append(mContext.getPackageName()).append('\n');
            sb.append("versionName=").append(pi.versionName).append('\n');
            sb.append("versionCode=").append(pi.versionCode).append('\n');
        }
        sb.append("manufacturer=").append(Build.MANUFACTURER).append('\n');
        sb.append("brand=").append(Build.BRAND).append('\n');
        sb.append("model=").append(Build.MODEL).append('\n');
        sb.append("release=").append(Build.VERSION.RELEASE).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        sb.append('\n');

        Writer stack = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stack);
        ex.printStackTrace(printWriter);
        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        printWriter.close();
        sb.append(stack.toString());

        File dir = new File(Constants.SD_CRASH);
        // If the directory is missing and cannot be created, the write stops with an IOException,
        // which uncaughtException logs.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        // The millisecond suffix keeps two crashes in the same second from sharing a file name.
        String name = "crash-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(now)
                + "-" + now.getTime() + ".log";
        File file = new File(dir, name);
        // try-with-resources closes the stream even when the write throws.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(sb.toString());
        }
    }
}
