/*
 * Connects PublishNotifyActivity to its layout. Each of the ten fields is looked up by id under a
 * root view and type-checked. The return text and the publish button get click listeners that
 * forward to onViewClicked. unbind clears the ten fields and both listeners and throws if it is
 * called again.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;

public class PublishNotifyActivity_ViewBinding implements Unbinder {
    private PublishNotifyActivity target;

    private View view2131231146;
    private View view2131230793;

    @UiThread
    public PublishNotifyActivity_ViewBinding(PublishNotifyActivity target) {
        // Without an explicit root, the window's decor view is searched, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishNotifyActivity_ViewBinding(final PublishNotifyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'onViewClicked'");
        target.textReturn = Utils.castView(view, R.id.text_return, "field 'textReturn'", TextView.class);
        view2131231146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // textRight is bound here but gets no listener, unlike the profile screen, where the same
        // id is the save button.
        target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
        target.rvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rvUpload'", RecyclerView.class);
        // The publish button is kept in view2131230793 so unbind can detach its listener. The
        // debouncing wrapper ignores a second tap that arrives before it re-enables itself, so one
        // quick double tap does not start two uploads.
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishNotifyActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textReturn = null;
        target.textTitle = null;
        target.textRight = null;
        target.ivRight = null;
        target.llParent = null;
        target.etContent = null;
        target.tvNumber = null;
        target.tvAllNumber = null;
        target.rvUpload = null;
        target.btnPublish = null;

        // Removing both listeners drops the references to target held by their anonymous classes.
        view2131231146.setOnClickListener(null);
        view2131231146 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
    }
}
