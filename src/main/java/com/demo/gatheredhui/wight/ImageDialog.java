/*
 * Full-screen black dialog holding a ViewPager with one page per URL. Each page is an ImageView
 * made when the pager asks for it, fit-centered and loaded through ImageLoaderOriginal, and
 * removed when the pager drops it. setOnTouch installs a listener that dismisses the dialog, and
 * each page reads that field when it is created, so call it before show(). builder() must also run
 * before show().
 */
package com.demo.gatheredhui.wight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.demo.gatheredhui.R;

import java.util.List;

/**
 * 全屏看大图：左右滑动翻看各张图片；setOnTouch 后点图片关闭
 */
public class ImageDialog {
    private Context context;
    /**
     * getCount and instantiateItem read this list directly.
     */
    private List<String> urls;
    private Dialog dialog;
    private ViewPager pager;
    private View.OnClickListener onImageClick;

    public ImageDialog(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public ImageDialog builder() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so a page matches its
                // key by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Null until setOnTouch has run, in which case the page has no click action.
                image.setOnClickListener(onImageClick);
                new ImageLoaderOriginal(context).DisplayImage(urls.get(position), image, R.drawable.ic_empty);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches pages the pager no longer keeps, so only the pages it holds stay
                // attached.
                container.removeView((View) object);
            }
        });
        dialog.setContentView(pager);
        return this;
    }

    public ImageDialog setOnTouch() {
        onImageClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        return this;
    }

    public void show() {
        dialog.show();
    }
}
