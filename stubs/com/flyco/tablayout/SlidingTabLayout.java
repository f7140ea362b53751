// Stand-in for FlycoTabLayout (not served by Maven Central): tab titles bound to a ViewPager, an underline under
// the current one; a tap turns the pager, and turning the pager moves the tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SlidingTabLayout extends TabStrip {
    private final Paint indicator = new Paint();
    private ViewPager pager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.setColor(ACCENT);
        setWillNotDraw(false);
    }

    /** One tab per page, titled by the adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        pager = vp;
        // FlycoTabLayout throws IllegalStateException when the pager or its adapter is null,
        // whereas this stub makes no tabs for a pager that has no adapter.
        PagerAdapter adapter = vp.getAdapter();
        CharSequence[] titles = new CharSequence[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        currentTab = vp.getCurrentItem();
        setTitles(titles);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    @Override
    void select(int position) {
        super.select(position);
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    @Override
    LayoutParams tabParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setPadding(dp(12), 0, dp(12), 0);
            tv.setTextColor(i == currentTab ? Color.parseColor("#222222") : Color.parseColor("#979797"));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft() + tab.getPaddingLeft(), getHeight() - dp(2),
                    tab.getRight() - tab.getPaddingRight(), getHeight(), indicator);
        }
    }
}
