// Stand-in for Android-PickerView's WheelView (not served by Maven Central): a vertical wheel showing an adapter's
// items around one current item, turned by dragging, flinging or tapping an item above or below the centre.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private String label = "";
    private int gravity = Gravity.CENTER;
    private int current;
    private int target;
    // Scroll position in px: item i sits in the centre when pos == i * itemHeight().
    private float pos;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean flinging;
    private VelocityTracker tracker;

    private final Runnable animator = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                pos = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else if (flinging) {
                settle(pos);
            } else {
                pos = target * itemHeight();
                invalidate();
                select(target);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        setTextSize(16f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
    }

    public void setCurrentItem(int index) {
        stop();
        current = Math.max(0, Math.min(index, count() - 1));
        pos = current * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Unit shown after the centre item, e.g. 点 or 分. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        requestLayout();
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // Unlike this stub, which scales the size as sp and applies any value, the library's
        // WheelView multiplies it by the screen density and ignores sizes that are not positive.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        pos = current * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    private void stop() {
        removeCallbacks(animator);
        scroller.forceFinished(true);
        flinging = false;
    }

    private void select(int index) {
        if (index != current) {
            current = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    // Scrolls to the item nearest to the given position, then selects it.
    private void settle(float to) {
        stop();
        target = Math.max(0, Math.min(Math.round(to / itemHeight()), count() - 1));
        scroller.startScroll(0, Math.round(pos), 0, Math.round(target * itemHeight() - pos), 200);
        postOnAnimation(animator);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) paint.measureText("0000" + label) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        // The colours here are fixed, whereas the library's WheelView lets them be set through
        // setTextColorCenter, setTextColorOut and setDividerColor.
        paint.setColor(0xffdddddd);
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, paint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, paint);
        int h = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x;
        if (h == Gravity.LEFT) {
            paint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft();
        } else if (h == Gravity.RIGHT) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = getWidth() - getPaddingRight();
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int first = Math.max(0, (int) Math.floor((pos - cy) / ih));
        int last = Math.min(n - 1, (int) Math.ceil((pos + cy) / ih));
        for (int i = first; i <= last; i++) {
            float y = cy + i * ih - pos;
            boolean centre = Math.abs(y - cy) < ih / 2;
            paint.setColor(centre ? 0xff333333 : 0xffaaaaaa);
            canvas.drawText(adapter.getItem(i) + (centre ? label : ""), x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (count() == 0) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(e);
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                dragging = false;
                downY = lastY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    pos = Math.max(0, Math.min(pos + lastY - y, (count() - 1) * itemHeight()));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                float v = tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (dragging && Math.abs(v) > minFling && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    stop();
                    flinging = true;
                    scroller.fling(0, Math.round(pos), 0, Math.round(-v), 0, 0, 0, Math.round((count() - 1) * itemHeight()));
                    postOnAnimation(animator);
                } else {
                    // A tap (no drag) turns the tapped item to the centre.
                    boolean tap = !dragging && e.getActionMasked() == MotionEvent.ACTION_UP;
                    settle(tap ? pos + y - getHeight() / 2f : pos);
                }
                break;
        }
        return true;
    }
}
