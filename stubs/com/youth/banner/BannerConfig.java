// Stand-in for the youth Banner (not served by Maven Central): indicator styles and positions.
package com.youth.banner;

import android.view.Gravity;

public final class BannerConfig {
    /** A row of dots, the current slide's one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator position: a Gravity value. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;

    private BannerConfig() {
    }
}
