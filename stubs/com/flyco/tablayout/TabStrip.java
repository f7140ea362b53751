// Stand-in for FlycoTabLayout (not served by Maven Central): base of the tab bars, one TextView per title in a row;
// a tap selects the tab, restyles the row and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends LinearLayout {
    /**
     * The colours here are fixed, while FlycoTabLayout's tab bars take them from attributes or
     * setters such as setIndicatorColor and setTextSelectColor.
     */
    static final int ACCENT = 0xff2eace6;
    int currentTab;
    private OnTabSelectListener listener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    void setTitles(CharSequence[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                        return;
                    }
                    select(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tv, tabParams());
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    /** Makes position the current tab (a tap on another tab comes here before the listener is told). */
    void select(int position) {
        currentTab = position;
        updateTabs();
    }

    abstract LayoutParams tabParams();

    /** Styles every tab by whether it is the current one. */
    abstract void updateTabs();

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
