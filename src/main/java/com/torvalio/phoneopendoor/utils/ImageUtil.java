/*
 * Loads images into views with Glide: a plain loader, and a head-image loader that falls back to a
 * bundled picture.
 */
package com.torvalio.phoneopendoor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvalio.phoneopendoor.R;

/**
 * 图片加载 (Glide)
 */
public class ImageUtil {

    /**
     * url: a web address or a local file path.
     */
    public static void setUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Head image; an empty or failing url shows the default head image.
     */
    public static void setHeadImgUrl(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.fangtou_img).error(R.mipmap.fangtou_img);
        // A null or empty url loads the bundled resource directly instead of a url. The cast to
        // Object lets the conditional choose between an int resource id and a String.
        Glide.with(context).load(TextUtils.isEmpty(url) ? (Object) R.mipmap.fangtou_img : url).apply(options).into(imageView);
    }
}
