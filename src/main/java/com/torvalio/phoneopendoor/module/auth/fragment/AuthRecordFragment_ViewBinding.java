/*
 * Connects AuthRecordFragment to its layout. The constructor finds the list, refresh layout,
 * search text and clear-search frame inside the given root view, writes them into the fragment's
 * fields, and sends debounced frame clicks to the fragment's onClick. unbind must then be called
 * exactly once to drop these references and the listener.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvalio.phoneopendoor.R;

public class AuthRecordFragment_ViewBinding implements Unbinder {
  private AuthRecordFragment target;

  /**
   * Holds the clear-search frame so that unbind can remove its click listener after the fragment's
   * own field is nulled.
   */
  private View view2131230875;

  @UiThread
  public AuthRecordFragment_ViewBinding(final AuthRecordFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The frame is first looked up as a plain View, so that one instance serves both as the field
    // value and as the click source.
    view = Utils.findRequiredView(source, R.id.fl_delete_search, "field 'flDeleteSearch' and method 'onClick'");
    target.flDeleteSearch = Utils.castView(view, R.id.fl_delete_search, "field 'flDeleteSearch'", FrameLayout.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthRecordFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.tvSearch = null;
    target.flDeleteSearch = null;

    view2131230875.setOnClickListener(null);
    view2131230875 = null;
  }
}
