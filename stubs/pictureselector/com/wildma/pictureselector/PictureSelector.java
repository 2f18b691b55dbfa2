package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for wildma's PictureSelector: selectPicture() opens PictureSelectActivity, which lets the
 * user pick an image with the system picker and returns to the caller's onActivityResult(requestCode,
 * ...) an Intent whose "image_Path" extra is the picked (and, when asked, cropped) image's file path.
 * Nothing picked: no Intent.
 */
public class PictureSelector {
    public static final String PICTURE_PATH = "image_Path";

    private final Activity activity;
    private final Fragment fragment;
    private final int requestCode;

    private PictureSelector(Activity activity, Fragment fragment, int requestCode) {
        this.activity = activity;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, null, requestCode);
    }

    public static PictureSelector create(Fragment fragment, int requestCode) {
        return new PictureSelector(null, fragment, requestCode);
    }

    /**
     * @param cropEnabled 是否裁剪：按 aspectX:aspectY 取图片中间部分并缩放为 cropWidth x cropHeight
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int aspectX, int aspectY) {
        Context context = fragment != null ? fragment.requireContext() : activity;
        Intent intent = new Intent(context, PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.CROP_ENABLED, cropEnabled)
                .putExtra(PictureSelectActivity.CROP_WIDTH, cropWidth)
                .putExtra(PictureSelectActivity.CROP_HEIGHT, cropHeight)
                .putExtra(PictureSelectActivity.ASPECT_X, aspectX)
                .putExtra(PictureSelectActivity.ASPECT_Y, aspectY);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
