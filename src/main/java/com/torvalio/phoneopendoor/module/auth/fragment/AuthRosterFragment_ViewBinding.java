/*
 * Binds AuthRosterFragment's role bar, search text, clear-search frame, record list and refresh
 * layout from a root view into the fragment's fields. Debounced frame clicks go to onViewClicked.
 * unbind releases all five fields and the listener, and may be called only once per binding.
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

public class AuthRosterFragment_ViewBinding implements Unbinder {
  private AuthRosterFragment target;

  /**
   * Kept so that unbind can remove the click listener from the clear-search frame.
   */
  private View view2131230875;

  @UiThread
  public AuthRosterFragment_ViewBinding(final AuthRosterFragment target, View source) {
    this.target = target;

    View view;
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // If the layout lacks this id, the lookup throws, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.fl_delete_search, "field 'flDeleteSearch' and method 'onViewClicked'");
    target.flDeleteSearch = Utils.castView(view, R.id.fl_delete_search, "field 'flDeleteSearch'", FrameLayout.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthRosterFragment target = this.target;
    // Guards against a repeated unbind; target is cleared just below, so a second call ends up
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.tvSearch = null;
    target.flDeleteSearch = null;
    target.rv = null;
    target.refreshLayout = null;

    view2131230875.setOnClickListener(null);
    view2131230875 = null;
  }
}
