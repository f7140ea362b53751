/*
 * Attaches HomeFragment's list, refresh layout and message icon from a given root view, and sends
 * icon taps through a debouncing listener to onViewClicked. unbind clears the fields and the
 * listener and marks the binding as spent, so calling it twice throws.
 */
package com.torvalio.phoneopendoor.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvalio.phoneopendoor.R;

/**
 * Binds HomeFragment's message icon, list and refresh layout; the icon tap goes to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewMessage;

  /**
   * Takes the fragment's root view explicitly; every id must be in it, or the lookup fails.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewMessage = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.rv = null;
    target.refreshLayout = null;

    // Removing the listener stops the icon view from keeping the fragment after unbind.
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
