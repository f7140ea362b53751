// Stand-in for FlycoTabLayout (not served by Maven Central): segmented control, equal tabs in a rounded outline,
// the current one filled.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(dp(4));
        outline.setStroke(dp(1), ACCENT);
        setBackground(outline);
        setPadding(dp(1), dp(1), dp(1), dp(1));
    }

    /**
     * Unlike FlycoTabLayout, whose SegmentTabLayout also offers setCurrentTab and getCurrentTab,
     * this stub gives no public way to choose or read the current tab, which starts at the first.
     */
    public void setTabData(String[] titles) {
        setTitles(titles);
    }

    @Override
    LayoutParams tabParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }

    @Override
    void updateTabs() {
        int n = getChildCount();
        float r = dp(3);
        for (int i = 0; i < n; i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tv.setPadding(dp(8), dp(6), dp(8), dp(6));
            tv.setTextColor(selected ? Color.WHITE : ACCENT);
            if (selected) {
                float left = i == 0 ? r : 0, right = i == n - 1 ? r : 0;
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(ACCENT);
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tv.setBackground(fill);
            } else {
                tv.setBackground(null);
            }
        }
    }
}
