/*
 * A horizontal scroll row whose first child is wider than the row, with the extra width treated as
 * the delete area. The open flag records whether that area is shown. changeDel sets it without
 * reporting, every layout applies it again, and lifting the finger snaps the row open or shut and
 * tells the listener when the state changes.
 */
package com.torvalio.phoneopendoor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to show the delete button placed after its screen-wide content.
 * On release it settles open or closed (half the button decides) and reports the new state.
 */
public class SlidingButtonView extends HorizontalScrollView {
    private OnShowDel onShowDel;
    private boolean open;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnShowDel(OnShowDel onShowDel) {
        this.onShowDel = onShowDel;
    }

    /** Shows or hides the delete button at once, without reporting. */
    public void changeDel(boolean show) {
        open = show;
        scrollTo(show ? menuWidth() : 0, 0);
    }

    private int menuWidth() {
        // Extra width of the first child beyond the row, e.g. a 1280 px child in a 1080 px row
        // gives 200; the result is never negative, and 0 with no child.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Applies the open state again after every layout, since a new size can change menuWidth.
        scrollTo(open ? menuWidth() : 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int w = menuWidth();
            // With a 200 px menu, a release at scrollX 100 or more opens it and anything less
            // shuts it; with no menu it always shuts.
            boolean show = w > 0 && getScrollX() >= w / 2;
            smoothScrollTo(show ? w : 0, 0);
            if (show != open) {
                open = show;
                // Called only when the state changes, and the listener must be set before the
                // first release that changes it.
                onShowDel.onDel(show);
            }
        }
        return handled;
    }

    public interface OnShowDel {
        /** open: true when the delete button was slid open, false when slid shut. */
        void onDel(boolean open);
    }
}
