/*
 * Static helpers that start a Glide load into an ImageView, or return the configured builder, with
 * optional caller options, an optional circle or rounded-corner crop, and an optional 300 ms
 * cross-fade. Each full overload turns null options into an empty RequestOptions. It then takes
 * the cross-fade or the plain path according to its flag and passes the model straight to
 * Glide.with(context).load. The short overloads pass null options and no cross-fade.
 */
package com.tool.picture.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载
 */

public class ToolGlide {
    /**
     * Cross-fade length in milliseconds, shared by the cross-fade path of all four loading
     * methods, so changing it changes them all.
     */
    private static final int durationMillis = 300;

    /**
     * 加载普通图片
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        loadImage(context, model, imageView, null, false);
    }

    /**
     * A null requestOptions means default options. model is anything Glide accepts as a model.
     */
    public static void loadImage(Context context, Object model, ImageView imageView, RequestOptions requestOptions, boolean crossFade) {
        // An empty RequestOptions adds nothing to Glide's defaults, so a null argument acts as no
        // extra options.
        if (requestOptions == null) requestOptions = new RequestOptions();
        if (crossFade) {
            // With cross-fade enabled, the previous image fades out while the new one fades in
            // over durationMillis. A new factory is built on every call.
            DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder(durationMillis).setCrossFadeEnabled(true).build();
            // Glide.with(context) scopes the request to that context's lifecycle. into starts the
            // load and replaces any earlier request held by imageView.
            Glide.with(context).load(model).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).apply(requestOptions).into(imageView);
        } else {
            Glide.with(context).load(model).apply(requestOptions).into(imageView);
        }
    }

    /**
     * 加载圆图
     */
    public static void loadCircleImage(Context context, Object model, ImageView imageView) {
        // circleCrop scales and crops the image to a circle inscribed in the target bounds.
        loadCircleImage(context, model, imageView, null, false);
    }

    public static void loadCircleImage(Context context, Object model, ImageView imageView, RequestOptions requestOptions, boolean crossFade) {
        if (requestOptions == null) requestOptions = new RequestOptions();
        // The crop goes on a copy, so locked options and the caller's own options stay as they were.
        requestOptions = requestOptions.clone().circleCrop();
        if (crossFade) {
            DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder(durationMillis).setCrossFadeEnabled(true).build();
            Glide.with(context).load(model).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).apply(requestOptions).into(imageView);
        } else {
            Glide.with(context).load(model).apply(requestOptions).into(imageView);
        }
    }

    /**
     * 加载圆角图
     */
    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius) {
        // For example, a radius of 16 gives all four corners a 16-unit rounding.
        loadRoundImage(context, model, imageView, radius, null, false);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius, RequestOptions requestOptions, boolean crossFade) {
        if (requestOptions == null) requestOptions = new RequestOptions();
        // As in loadCircleImage, the transform goes on a copy of requestOptions. A margin of 0
        // with CornerType.ALL rounds all four corners by radius. radius is passed on without any
        // unit conversion.
        requestOptions = requestOptions.clone().transform(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL));
        if (crossFade) {
            DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder(durationMillis).setCrossFadeEnabled(true).build();
            Glide.with(context).load(model).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).apply(requestOptions).into(imageView);
        } else {
            Glide.with(context).load(model).apply(requestOptions).into(imageView);
        }
    }

    /**
     * 获取RequestBuilder，需要自行调用.into(imageview)加载图片
     */
    public static RequestBuilder intoImage(Context context, Object model, RequestOptions requestOptions, boolean crossFade) {
        if (requestOptions == null) requestOptions = new RequestOptions();
        if (crossFade) {
            DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder(durationMillis).setCrossFadeEnabled(true).build();
            return Glide.with(context).load(model).transition(DrawableTransitionOptions.with(drawableCrossFadeFactory)).apply(requestOptions);
        } else {
            return Glide.with(context).load(model).apply(requestOptions);
        }
    }
}
