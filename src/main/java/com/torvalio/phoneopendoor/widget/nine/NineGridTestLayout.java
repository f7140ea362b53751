/*
 * Lays out image children in a square grid. setUrlList and setIsShowAll call refresh, which
 * matches the number of ImageViews to the urls to show, starts a Glide load for each, hides the
 * view when there are none and requests a new layout. onMeasure and onLayout both use columns and
 * cellSize, which depend only on the child count, so the grid shape always follows the last
 * refresh.
 */
package com.torvalio.phoneopendoor.widget.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of images loaded with Glide: one image shows large, four in 2x2, otherwise three per row.
 * At most 9 are shown unless setIsShowAll(true).
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX = 9;
    /**
     * Gap between cells and between rows: 4dp converted to px once.
     */
    private final int gap;
    private List<String> urlList;
    private boolean showAll;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
        refresh();
    }

    public void setIsShowAll(boolean showAll) {
        // Only a real change refreshes, and setUrlList must have run before a change can refresh.
        if (this.showAll != showAll) {
            this.showAll = showAll;
            refresh();
        }
    }

    private void refresh() {
        int n = showAll ? urlList.size() : Math.min(urlList.size(), MAX);
        // Existing ImageViews are reused: only the surplus is removed or the shortfall added, so a
        // new list does not recreate every cell.
        while (getChildCount() > n) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < n) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(0xfff2f2f2);
            addView(iv);
        }
        for (int i = 0; i < n; i++) {
            Glide.with(this).load(urlList.get(i)).into((ImageView) getChildAt(i));
        }
        // With no urls the whole grid is hidden and takes no space.
        setVisibility(n == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int columns() {
        int n = getChildCount();
        return n == 1 ? 1 : n == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        // Cells are a third of the width less two gaps, e.g. 1000 px wide with a 12 px gap gives
        // 325. A single image spans two cells and a gap, which is 662.
        int cell = (width - 2 * gap) / 3;
        return getChildCount() == 1 ? cell * 2 + gap : cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        // Ceiling division: 7 images in 3 columns give 3 rows, and 4 images use 2 columns and 2
        // rows.
        int rows = (n + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Gaps come only between rows, so 3 rows of 325 px with 12 px gaps make 999 px; with no
        // children the height is 0.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Row-major placement: child 4 in 3 columns sits in column 1, row 1, offset by one
            // cell and one gap each way.
            int left = getPaddingLeft() + (i % cols) * (cell + gap);
            int top = getPaddingTop() + (i / cols) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
