// Stand-in for SmartLoadingView (not served by Maven Central): a button; a tap asks the LoginClickListener, and when it
// accepts, the button shows that it is loading until loginSuccess (an animation, then the caller's listener) or
// netFaile (back to its text, tappable again).
package com.lihang.smartloadview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SmartLoadingView extends TextView {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final int IDLE = 0, LOADING = 1, DONE = 2;
    private int state = IDLE;
    private CharSequence normalText;
    private LoginClickListener loginClickListener;

    public interface LoginClickListener {
        /** Returns true when the work was started, so the button goes on loading. */
        boolean click();
    }

    public SmartLoadingView(Context context) {
        this(context, null);
    }

    public SmartLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#2eace6"));
            bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics()));
            setBackground(bg);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state != IDLE || loginClickListener == null) {
                    return;
                }
                // Loading shows before click() runs, so an answer given within it is not overwritten.
                state = LOADING;
                normalText = getText();
                setText("加载中...");
                setAlpha(0.7f);
                if (!loginClickListener.click()) {
                    netFaile();
                }
            }
        });
    }

    public void setLoginClickListener(LoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    /** Success: a short grow-and-fade animation, then listener (e.g. to open the next screen). */
    public void loginSuccess(Animator.AnimatorListener listener) {
        state = DONE;
        setAlpha(1f);
        setText("成功");
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.1f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.1f));
        set.setDuration(300);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** Failure: back to the normal button, ready for another tap. */
    public void netFaile() {
        if (state == LOADING) {
            setText(normalText);
        }
        state = IDLE;
        setAlpha(1f);
        setScaleX(1f);
        setScaleY(1f);
    }
}
