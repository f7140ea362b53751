/*
 * Drives a code-request button from a CountDownTimer: each tick disables the button and shows the
 * seconds left, and the finish enables it again.
 */
package com.torvalio.phoneopendoor.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时: the button shows the seconds left and cannot be tapped until the end.
 */
public class CountDownTimerUtil extends CountDownTimer {

    private final TextView textView;

    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setEnabled(false);
        // Rounds up, so 4001 ms left shows 5s and 1 ms shows 1s; plain division would show 0s
        // before the end.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setEnabled(true);
    }
}
