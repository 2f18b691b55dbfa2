/*
 * Holds two helpers: one checks whether the package named by WEIXIN_PACKAGE is installed, and the
 * other encodes a Bitmap as PNG bytes.
 */
package com.yy.givehappy.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信相关工具
 */
public class Util {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that is turned into false.
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 图片转 PNG 字节（微信分享缩略图）；needRecycle 为 true 时随后回收 bmp。
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compress, so the bytes are already complete. The caller must
            // not draw or reuse bmp afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
