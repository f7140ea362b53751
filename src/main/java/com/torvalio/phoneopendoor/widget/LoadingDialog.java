/*
 * Shows a spinner, with an optional message under it, in a translucent dark box with rounded
 * corners that is built in code rather than from a layout. The Builder stores the message and two
 * cancel flags. create makes the dialog and applies the back-key and touch-outside flags to it. By
 * default, back closes the dialog and a touch outside does not.
 */
package com.torvalio.phoneopendoor.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog: a spinner over a message in a dark rounded box, view built in code.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes below are dp values multiplied by density, e.g. at density 3 the padding is 60 px,
        // the minimum width 330 px and the corner radius 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        // ARGB with alpha 0xcc, so the box is black at about 80% opacity.
        bg.setColor(0xcc000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        // A null or empty message adds no text view, leaving the spinner alone in the box.
        if (message != null && message.length() > 0) {
            TextView tv = new TextView(context);
            tv.setText(message);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(14);
            tv.setPadding(0, (int) (10 * density), 0, 0);
            box.addView(tv);
        }
        setContentView(box);
        Window window = getWindow();
        // The window background is made transparent so that only the rounded box shows, and the
        // dim behind it is lowered to 0.2.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.2f);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Whether the back key closes it. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside closes it. */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            // The cancel flags are applied after construction, so they override anything the
            // Dialog constructor set.
            LoadingDialog dialog = new LoadingDialog(context, message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
