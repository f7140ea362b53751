/*
 * Binds OtherPhoneLoginActivity's fields to views under a source root and sends clicks on
 * text_return and tv_get_code to its onViewClicked. Only those two views are kept in fields,
 * because unbind must detach their listeners after nulling every bound field. A binding can be
 * unbound only once.
 */
package com.torvalio.phoneopendoor.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.torvalio.phoneopendoor.R;

public class OtherPhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, and that null is what the second-call check tests.
   */
  private OtherPhoneLoginActivity target;

  /**
   * Holds the text_return view so unbind can clear its listener; the next field does the same for
   * tv_get_code.
   */
  private View view2131231146;

  private View view2131231202;

  @UiThread
  public OtherPhoneLoginActivity_ViewBinding(OtherPhoneLoginActivity target) {
    // Searches from the decor view, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPhoneLoginActivity_ViewBinding(final OtherPhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also needs a listener; a
    // missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'onViewClicked'");
    target.textReturn = Utils.castView(view, R.id.text_return, "field 'textReturn'", TextView.class);
    view2131231146 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables, so
    // onViewClicked is not called twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // slv_login gets no listener here; the activity sets its login handler itself in initView.
    target.slvLogin = Utils.findRequiredViewAsType(source, R.id.slv_login, "field 'slvLogin'", SmartLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.ivRight = null;
    target.llParent = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.slvLogin = null;

    // Listeners are removed after the fields are nulled, so the two views stop calling into the
    // released activity.
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
  }
}
