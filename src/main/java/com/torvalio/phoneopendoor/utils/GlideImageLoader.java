/*
 * Lets the banner load each item through ImageUtil.setUrl, cropped to fill the image view.
 */
package com.torvalio.phoneopendoor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载: each path is an image url.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // String.valueOf turns a null path into the text "null" instead of throwing.
        ImageUtil.setUrl(context, String.valueOf(path), imageView);
    }
}
