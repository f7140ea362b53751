/*
 * Rounds dp to pixels: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.torvalio.core.utils;

import com.torvalio.core.POD;

/**
 * 尺寸转换
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        return (int) (dp * POD.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
