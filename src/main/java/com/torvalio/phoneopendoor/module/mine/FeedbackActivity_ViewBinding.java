/*
 * Looks up FeedbackActivity's title, two text inputs and upload list in a root view and stores
 * them in the activity's fields. Taps on the return and submit views go to target.onViewClicked,
 * along with the view that was tapped. The constructor does all of the binding at once. unbind
 * clears the fields and both click listeners, and it may run only once per binding because a
 * second call throws.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;

/**
 * Binds FeedbackActivity's views. Only return and submit are clickable.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can clear the activity's fields; it is set to null once unbind
     * runs.
     */
    private FeedbackActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View viewReturn;
    private View viewSubmit;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no root view given, this binds against the activity window's decor view, so the
        // activity's layout must be in place before it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the member in
        // that error.
        view = Utils.findRequiredView(source, R.id.text_return, "method 'onViewClicked'");
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same onViewClicked, so the passed view is the only
                // way to tell return from submit.
                target.onViewClicked(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rvUpload'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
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
        FeedbackActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.etContent = null;
        target.etPhone = null;
        target.rvUpload = null;

        // The anonymous listeners capture the activity, so they are removed here as well as the
        // view references.
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
