// Stand-in for RecyclerView-FlexibleDivider (not served by Maven Central): a solid divider of a colour and size after
// every item but the last, inset by the margins along its length.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size, marginStart, marginEnd;
    private final boolean vertical;

    /** vertical: lines between items side by side (a horizontal list), otherwise between rows. */
    FlexibleDividerDecoration(boolean vertical, int color, int size, int marginStart, int marginEnd) {
        this.vertical = vertical;
        this.size = size;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(color);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (vertical) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop() + marginStart, left + size,
                        parent.getHeight() - parent.getPaddingBottom() - marginEnd, paint);
            } else {
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft() + marginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - marginEnd, top + size, paint);
            }
        }
    }

    /** Options shared by both builders; sizes in pixels. */
    abstract static class Builder<T extends Builder<T>> {
        final android.content.Context context;
        /**
         * Without colorResId the divider is this fixed grey, unlike the library, which falls back
         * to the theme's listDivider drawable when no colour, drawable or paint is set.
         */
        int color = 0xffdddddd, size = 2, marginStart, marginEnd;

        Builder(android.content.Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T colorResId(int colorId) {
            color = context.getResources().getColor(colorId);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T size(int size) {
            this.size = size;
            return (T) this;
        }
    }
}
