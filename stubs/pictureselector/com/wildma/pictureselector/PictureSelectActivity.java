package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for wildma's PictureSelectActivity (no layout): starts the system image picker
 * (ACTION_GET_CONTENT, image/*), writes the picked image as a JPEG under the cache dir (center-cropped
 * to aspectX:aspectY and scaled to cropWidth x cropHeight when crop is on) and returns its path under
 * PictureSelector.PICTURE_PATH. Cancelled or unreadable: RESULT_CANCELED without data.
 */
public class PictureSelectActivity extends Activity {
    static final String CROP_ENABLED = "crop_enabled";
    static final String CROP_WIDTH = "crop_width";
    static final String CROP_HEIGHT = "crop_height";
    static final String ASPECT_X = "aspect_x";
    static final String ASPECT_Y = "aspect_y";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only the system picker for existing images is offered. The wildma library also lets
            // the user take a photo with the camera.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, PICK);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                String path = save(data.getData());
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_PATH, path));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    private String save(Uri uri) throws IOException {
        Intent intent = getIntent();
        boolean crop = intent.getBooleanExtra(CROP_ENABLED, false);
        int width = intent.getIntExtra(CROP_WIDTH, 0);
        int height = intent.getIntExtra(CROP_HEIGHT, 0);
        int aspectX = intent.getIntExtra(ASPECT_X, 1);
        int aspectY = intent.getIntExtra(ASPECT_Y, 1);

        BitmapFactory.Options options = new BitmapFactory.Options();
        if (crop) {
            // 先读尺寸，按目标大小缩小采样，免得整张大图进内存
            options.inJustDecodeBounds = true;
            decode(uri, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        Bitmap bitmap = decode(uri, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        if (crop) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = w;
            int ch = w * aspectY / aspectX;
            if (ch > h) {
                ch = h;
                cw = h * aspectX / aspectY;
            }
            // The crop is always the centered region, with no screen for the user to move or
            // resize it. The wildma library opens an interactive crop step instead.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            bitmap = Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
