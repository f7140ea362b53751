/*
 * Connects RuleAuthFragment to its layout. The constructor finds eleven views by id, assigns them
 * to the fragment's annotated fields, and attaches a debouncing listener to the four rows that
 * forward clicks to onViewClicked. The recycler, the week container and the parent layout are
 * bound without listeners. unbind nulls every field and removes the four listeners, and it may be
 * called only once.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;

public class RuleAuthFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has been released.
   */
  private RuleAuthFragment target;

  /**
   * Only the four clickable rows are kept, because unbind needs them to detach the listeners. The
   * other views are reachable only through the fragment's fields.
   */
  private View view2131230978;

  private View view2131230965;

  private View view2131230975;

  private View view2131230957;

  @UiThread
  public RuleAuthFragment_ViewBinding(final RuleAuthFragment target, View source) {
    this.target = target;

    View view;
    target.tvStartAuthTime = Utils.findRequiredViewAsType(source, R.id.tv_start_auth_time, "field 'tvStartAuthTime'", TextView.class);
    // A single lookup serves both the field and the click listener. The message names both uses,
    // so a missing ll_start_auth_time reports each of them.
    view = Utils.findRequiredView(source, R.id.ll_start_auth_time, "field 'llStartAuthTime' and method 'onViewClicked'");
    target.llStartAuthTime = Utils.castView(view, R.id.ll_start_auth_time, "field 'llStartAuthTime'", LinearLayout.class);
    view2131230978 = view;
    // The debouncing listener drops clicks that arrive after the first in the same main-thread
    // frame, so rapid taps do not open several pickers at once.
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
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_repeat, "field 'llRepeat' and method 'onViewClicked'");
    target.llRepeat = Utils.castView(view, R.id.ll_repeat, "field 'llRepeat'", LinearLayout.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener here; rvWeekAuth handles item taps through the adapter
    // listener set in init.
    target.rvWeekAuth = Utils.findRequiredViewAsType(source, R.id.rv_week_auth, "field 'rvWeekAuth'", RecyclerView.class);
    target.llWeekAuth = Utils.findRequiredViewAsType(source, R.id.ll_week_auth, "field 'llWeekAuth'", LinearLayout.class);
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
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleAuthFragment target = this.target;
    // A second unbind throws here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartAuthTime = null;
    target.llStartAuthTime = null;
    target.tvEndAuthTime = null;
    target.llEndAuthTime = null;
    target.tvRepeat = null;
    target.llRepeat = null;
    target.rvWeekAuth = null;
    target.llWeekAuth = null;
    target.tvAuthTime = null;
    target.llAuthTime = null;
    target.llParent = null;

    // Detaching the listeners stops their anonymous classes, which capture target, from keeping
    // the fragment reachable through the row views.
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
  }
}
