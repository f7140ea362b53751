package com.tool.picture.components.photoviewer;

import android.view.View;

/**
 * Callback for a long press on a photo viewer view.
 */
public interface OnLongClickListener {
    /**
     * 长按监听
     *
     * @param v 监听目标View
     */
    void onLongClick(View v);
}
