/*
 * An AppCompatImageView whose one-argument constructor defers to the two-argument one, so views
 * built in code and views inflated from layout XML both get FIT_CENTER scaling.
 */
package com.tool.picture.components.photoviewer.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows a whole photo, fitted and centred in the view.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
