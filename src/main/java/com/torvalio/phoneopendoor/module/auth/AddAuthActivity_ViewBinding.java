/*
 * Looks up the views of AddAuthActivity under a root view, stores each one in the matching
 * activity field, and gives five of them click listeners that all call the activity's
 * onViewClicked. The five clickable views are also kept in the view2131… fields of this class, so
 * unbind can take their listeners off again. Build it on the UI thread once the activity's layout
 * is in place. Call unbind once, when the views go away: it nulls every activity field, clears the
 * listeners and drops the target.
 */
package com.torvalio.phoneopendoor.module.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null here means the bindings were already cleared,
   * which unbind checks before doing anything.
   */
  private AddAuthActivity target;

  /**
   * view2131231146 keeps the text_return view so unbind can clear its listener; the next four
   * fields do the same for ll_user_type, ll_door, ll_auth_type and btn_add, in that order.
   */
  private View view2131231146;

  private View view2131230980;

  private View view2131230964;

  private View view2131230958;

  private View view2131230787;

  @UiThread
  public AddAuthActivity_ViewBinding(AddAuthActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuthActivity_ViewBinding(final AddAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if text_return is not under source; the quoted text names the field
    // and method only for that error message, and castView then checks that the view really is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'onViewClicked'");
    target.textReturn = Utils.castView(view, R.id.text_return, "field 'textReturn'", TextView.class);
    view2131231146 = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so one handler in the activity serves all five clickable
        // views and must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and are not kept in this class;
    // unbind only nulls the activity field for them.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_type, "field 'llUserType' and method 'onViewClicked'");
    target.llUserType = Utils.castView(view, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoor = Utils.findRequiredViewAsType(source, R.id.tv_door, "field 'tvDoor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_door, "field 'llDoor' and method 'onViewClicked'");
    target.llDoor = Utils.castView(view, R.id.ll_door, "field 'llDoor'", LinearLayout.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthType = Utils.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'tvAuthType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_type, "field 'llAuthType' and method 'onViewClicked'");
    target.llAuthType = Utils.castView(view, R.id.ll_auth_type, "field 'llAuthType'", LinearLayout.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button shares onViewClicked with the return text and the three selector rows.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pre-auth rows and their text views are bound as plain fields with no click handling; a
    // missing id here still throws, just like the clickable ones.
    target.tvPreAuthType = Utils.findRequiredViewAsType(source, R.id.tv_pre_auth_type, "field 'tvPreAuthType'", TextView.class);
    target.llPreAuthType = Utils.findRequiredViewAsType(source, R.id.ll_pre_auth_type, "field 'llPreAuthType'", LinearLayout.class);
    target.tvPreAuthDate = Utils.findRequiredViewAsType(source, R.id.tv_pre_auth_date, "field 'tvPreAuthDate'", TextView.class);
    target.llPreAuthDate = Utils.findRequiredViewAsType(source, R.id.ll_pre_auth_date, "field 'llPreAuthDate'", LinearLayout.class);
    target.tvPreAuthRepeat = Utils.findRequiredViewAsType(source, R.id.tv_pre_auth_repeat, "field 'tvPreAuthRepeat'", TextView.class);
    target.llPreAuthRepeat = Utils.findRequiredViewAsType(source, R.id.ll_pre_auth_repeat, "field 'llPreAuthRepeat'", LinearLayout.class);
    target.tvPreAuthWeek = Utils.findRequiredViewAsType(source, R.id.tv_pre_auth_week, "field 'tvPreAuthWeek'", TextView.class);
    target.llPreAuthWeek = Utils.findRequiredViewAsType(source, R.id.ll_pre_auth_week, "field 'llPreAuthWeek'", LinearLayout.class);
    target.tvPreAuthNum = Utils.findRequiredViewAsType(source, R.id.tv_pre_auth_num, "field 'tvPreAuthNum'", TextView.class);
    target.llPreAuthNum = Utils.findRequiredViewAsType(source, R.id.ll_pre_auth_num, "field 'llPreAuthNum'", LinearLayout.class);
    target.tvPreAuthTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_auth_time, "field 'tvPreAuthTime'", TextView.class);
    target.llPreAuthTime = Utils.findRequiredViewAsType(source, R.id.ll_pre_auth_time, "field 'llPreAuthTime'", LinearLayout.class);
    target.llPre = Utils.findRequiredViewAsType(source, R.id.ll_pre, "field 'llPre'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAuthActivity target = this.target;
    // A second unbind fails loudly with IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call hits the check above, even if a step below
    // throws.
    this.target = null;

    // Nulling the fields means the activity no longer holds on to these views after teardown.
    target.textReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.ivRight = null;
    target.llParent = null;
    target.etName = null;
    target.etPhone = null;
    target.tvUserType = null;
    target.llUserType = null;
    target.tvDoor = null;
    target.llDoor = null;
    target.tvAuthType = null;
    target.llAuthType = null;
    target.btnAdd = null;
    target.tvPreAuthType = null;
    target.llPreAuthType = null;
    target.tvPreAuthDate = null;
    target.llPreAuthDate = null;
    target.tvPreAuthRepeat = null;
    target.llPreAuthRepeat = null;
    target.tvPreAuthWeek = null;
    target.llPreAuthWeek = null;
    target.tvPreAuthNum = null;
    target.llPreAuthNum = null;
    target.tvPreAuthTime = null;
    target.llPreAuthTime = null;
    target.llPre = null;

    // Each listener captures target, so taking the listener off is what breaks the link from the
    // view back to the activity; the reference in this class is then dropped too.
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
