// Stand-in for the youth Banner (not served by Maven Central): page animations for Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {
    /** The plain slide. */
    public static final Class<? extends ViewPager.PageTransformer> Default = Slide.class;

    private Transformer() {
    }

    public static class Slide implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages move side by side, untouched, as the pager lays them out.
            page.setAlpha(1f);
        }
    }
}
