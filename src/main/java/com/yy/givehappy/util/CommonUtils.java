/*
 * Two static helpers: a check that a string is an 11-digit mobile number, and an encoder that
 * compresses a bitmap to JPEG and returns it as Base64.
 */
package com.yy.givehappy.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

public class CommonUtils {

    //11位手机号：1 开头，第二位 3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号码
     */
    public static boolean isMobile(String mobile) {
        // null returns false. For example, 13800000000 matches, 12800000000 fails on its second
        // digit, and a 10-digit number fails on length.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 图片压缩为 JPEG 后转 Base64（不换行）；bitmap 为 null 时返回 null。
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 asks the JPEG encoder for the least compression, and NO_WRAP keeps the
        // Base64 output on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
