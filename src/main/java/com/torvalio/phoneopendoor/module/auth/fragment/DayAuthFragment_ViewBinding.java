/*
 * Connects the day-authorization fragment to its layout. The constructor looks up four text fields
 * and four clickable rows in the given root view and stores each one into the fragment. Every row
 * click goes to the fragment's single onViewClicked handler. unbind reverses this by clearing the
 * fragment fields and detaching the listeners; it must run once, after the constructor, and a
 * second call throws.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;

public class DayAuthFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private DayAuthFragment target;

  /**
   * The row views are kept here only so that unbind can remove the click listeners set on them.
   */
  private View view2131230978;

  private View view2131230965;

  private View view2131230957;

  private View view2131230955;

  @UiThread
  public DayAuthFragment_ViewBinding(final DayAuthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from source or the view has another type, so a layout missing one of these ids fails here
    // rather than with a later NullPointerException.
    target.tvStartAuthTime = Utils.findRequiredViewAsType(source, R.id.tv_start_auth_time, "field 'tvStartAuthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_auth_time, "field 'llStartAuthTime' and method 'onViewClicked'");
    target.llStartAuthTime = Utils.castView(view, R.id.ll_start_auth_time, "field 'llStartAuthTime'", LinearLayout.class);
    view2131230978 = view;
    // The debouncing listener drops further clicks that arrive in the same main-thread frame as
    // the first. All four rows share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndAuthTime = Utils.findRequiredViewAsType(source, R.id.tv_end_auth_time, "field 'tvEndAuthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_auth_time, "field 'llEndAuthTime' and method 'onViewClicked'");
    target.llEndAuthTime = Utils.castView(view, R.id.ll_end_auth_time, "field 'llEndAuthTime'", LinearLayout.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthTime = Utils.findRequiredViewAsType(source, R.id.tv_auth_time, "field 'tvAuthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_time, "field 'llAuthTime' and method 'onViewClicked'");
    target.llAuthTime = Utils.castView(view, R.id.ll_auth_time, "field 'llAuthTime'", LinearLayout.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthNum = Utils.findRequiredViewAsType(source, R.id.tv_auth_num, "field 'tvAuthNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_num, "field 'llAuthNum' and method 'onViewClicked'");
    target.llAuthNum = Utils.castView(view, R.id.ll_auth_num, "field 'llAuthNum'", LinearLayout.class);
    view2131230955 = view;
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
    DayAuthFragment target = this.target;
    // The check comes before target is nulled, so a repeated unbind fails loudly instead of
    // silently touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartAuthTime = null;
    target.llStartAuthTime = null;
    target.tvEndAuthTime = null;
    target.llEndAuthTime = null;
    target.tvAuthTime = null;
    target.llAuthTime = null;
    target.tvAuthNum = null;
    target.llAuthNum = null;

    // The listeners are removed so that the anonymous classes, which capture target, stop keeping
    // the fragment reachable through its views.
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
  }
}
