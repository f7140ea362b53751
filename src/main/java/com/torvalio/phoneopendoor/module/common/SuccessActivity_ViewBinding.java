/*
 * Binds SuccessActivity's annotated fields under a root view and routes clicks on text_return and
 * btn_know to its onClick through debouncing listeners. Unlike the other views, those two are kept
 * in fields of their own so unbind can detach their listeners. ivRight is bound here but gets no
 * listener. unbind clears the target reference first, nulls every bound field, then removes both
 * listeners, so calling it a second time throws IllegalStateException rather than repeating the
 * work.
 */
package com.torvalio.phoneopendoor.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View textReturnView;
  private View btnKnowView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // Resolves views from the decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if text_return is missing, naming both the field and the
    // onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'onClick'");
    target.textReturn = Utils.castView(view, R.id.text_return, "field 'textReturn'", TextView.class);
    textReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    // ivRight only needs a typed lookup; no click handling is wired for it on this screen.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    // btn_know is fetched untyped first so the same View can receive the listener and be
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'onClick'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", Button.class);
    btnKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    // target is cleared before fields are nulled, so the guard catches repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.ivRight = null;
    target.llParent = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.btnKnow = null;

    // Detaching the listeners drops their references to the activity; the view fields are then
    // nulled as well.
    textReturnView.setOnClickListener(null);
    textReturnView = null;
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
  }
}
