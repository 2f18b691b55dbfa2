/*
 * Holds app-wide settings: an app ID, an update URL, and folder paths on external storage. Each
 * folder path is built once, when the class is first loaded, as the storage root plus "/yk" plus a
 * subfolder. The fields are not final, so changing SD_BASE later does not update the paths built
 * from it.
 */
package com.yy.givehappy.constants;

import android.os.Environment;

/**
*  @类  Constants.java，常量类
*/
public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 填写应用ID

    //sd卡基本文件夹
    public static String SD_BASE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yk";
    //sd卡测试文件名
    public static String SD_TESTFILE = SD_BASE + "/do_not_delete.no";
    //sd卡压缩包文件夹
    public static String SD_ZIP = SD_BASE + "/zip/";
    //sd卡崩溃文件夹
    public static String SD_CRASH = SD_BASE + "/crash/";
    //sd卡图片文件夹
    public static String SD_LIVES = SD_BASE + "/pic/";
    //sd卡APK文件夹
    public static String SD_APK = SD_BASE + "/apk/";

    public static String UPDATE_DEFAULT_URL = "https://update.example/app/updateApk";
}
