// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.ImageLoader; not served by any registry):
// what the picker uses to draw its thumbnails; the app supplies one (wight.UILImageLoader).
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {
    /** 把本地图片 path 以 width x height 的大小显示到 imageView，加载中显示 defaultDrawable */
    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
