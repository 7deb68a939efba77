/*
 * Shrinks a local image before upload. It decodes the image at a reduced power-of-two sample size
 * and re-encodes it as a JPEG in the app cache, and it returns the original path whenever decoding
 * or saving fails.
 */
package com.demo.gatheredhui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩本地图片
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * 按比例缩小（长边不超过 1280）并以 JPEG 80% 存到缓存目录，返回新文件路径；读不出或存不了时返回原路径。
     * 调用方都传 false（第三个参数不改变做法）。
     */
    public static String compressImageAndSave(Context context, String path, boolean flag) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles until the long side fits: for 4000 px, 4000 and 2000 are still too big, and a
        // sample size of 4 gives 1000.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out;
        try {
            out = File.createTempFile("compress_", ".jpg", context.getCacheDir());
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                // Closing in finally releases the file even if compress throws.
                stream.close();
            }
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}
