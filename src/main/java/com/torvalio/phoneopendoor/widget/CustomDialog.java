/*
 * Builds a title-less dialog from a Builder. The Builder collects style, size, gravity and the
 * cancel flags and inflates the content layout. build passes the Builder to the private
 * constructor, which applies everything to the dialog and its window. Because view inflates at
 * once, callers can fill texts and set click listeners on the content through the Builder before
 * or after build, as long as view was called first.
 */
package com.torvalio.phoneopendoor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog whose content is a layout; size, gravity, style and cancel behaviour come from the Builder.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.style);
        // A window feature must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view);
        setCancelable(builder.cancel);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        // Size and gravity go onto the window's attributes, so width and height set the dialog
        // window's size, in px or as a LayoutParams constant.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = builder.gravity;
        lp.width = builder.width;
        lp.height = builder.height;
        window.setAttributes(lp);
    }

    public static final class Builder {
        private final Context context;
        /**
         * Left at 0 when style is not called, which gives the Dialog its default theme.
         */
        private int style;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int gravity = android.view.Gravity.CENTER;
        private boolean cancel = true;
        /**
         * Both cancel flags default to true, so back and an outside touch close the dialog unless
         * turned off.
         */
        private boolean cancelTouchout = true;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        /** Width in px, or MATCH_PARENT / WRAP_CONTENT. */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder widthdp(int dp) {
            // Converts dp to px rounding to the nearest value, e.g. 270dp at density 2.75 gives
            // 742.5 + 0.5, which is 743 px.
            this.width = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder cancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        /** Inflates the content at once, so getView/setText/addViewOnclick work before build(). */
        public Builder view(int layoutRes) {
            // Inflated with no parent, so the layout root's own size params are dropped and the
            // window attributes decide the size.
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        public Builder setText(int id, String text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        public Builder addViewOnclick(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }

        /**
         * Looks inside the inflated content; view must have been called first or this fails.
         */
        public View getView(int id) {
            return view.findViewById(id);
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
