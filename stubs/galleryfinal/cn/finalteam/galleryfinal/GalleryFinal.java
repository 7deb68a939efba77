// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.GalleryFinal; not served by any registry):
// the gallery is a dialog listing the image files in the device's pictures folder
// (Environment.DIRECTORY_PICTURES); the photos picked there go to the OnHanlderResultCallback.
// The camera is a device this stand-in does not drive: openCamera reports failure through the same callback.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryFinal {
    private static CoreConfig coreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        callback.onHanlderFailure(requestCode, "没有可用的相机");
    }

    /** 选一张 */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        openGallery(requestCode, config, false, callback);
    }

    /** 选多张，最多 config 的 mutiSelectMaxSize 张 */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        openGallery(requestCode, config, true, callback);
    }

    private static void openGallery(int requestCode, FunctionConfig config, boolean muti, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            callback.onHanlderFailure(requestCode, "GalleryFinal 未初始化");
            return;
        }
        List<File> photos = listPhotos();
        if (photos.isEmpty()) {
            callback.onHanlderFailure(requestCode, "相册里没有图片");
            return;
        }
        new PhotoPickDialog(coreConfig, config, photos, muti, requestCode, callback).show();
    }

    /** 图片目录下的图片文件，按文件名排序 */
    private static List<File> listPhotos() {
        List<File> photos = new ArrayList<File>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null) {
            return photos;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)")) {
                photos.add(file);
            }
        }
        return photos;
    }
}
