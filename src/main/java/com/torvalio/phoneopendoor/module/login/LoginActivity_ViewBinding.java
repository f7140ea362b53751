/*
 * Connects LoginActivity's annotated fields to views in its layout and routes clicks on
 * tv_other_phone and btn_one_click to onViewClicked. The constructor resolves every view under one
 * source root and keeps the two clickable ones in fields. unbind later clears each target field
 * and detaches those two listeners, and it may run only once per binding.
 */
package com.torvalio.phoneopendoor.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.core.widget.YLCircleImageView;
import com.torvalio.phoneopendoor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener from tv_other_phone; the next field does the
   * same for btn_one_click.
   */
  private View view2131231219;

  private View view2131230791;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source tree or the view has another type;
    // the quoted text names the field in that message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", YLCircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_other_phone, "field 'tvOtherPhone' and method 'onViewClicked'");
    target.tvOtherPhone = Utils.castView(view, R.id.tv_other_phone, "field 'tvOtherPhone'", TextView.class);
    view2131231219 = view;
    // A debouncing listener ignores a click that arrives before it has re-enabled itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_one_click, "field 'btnOneClick' and method 'onViewClicked'");
    target.btnOneClick = Utils.castView(view, R.id.btn_one_click, "field 'btnOneClick'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared before anything else, any later call fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvPhone = null;
    target.llAccount = null;
    target.tvOtherPhone = null;
    target.tvTip = null;
    target.btnOneClick = null;
    target.check = null;

    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
