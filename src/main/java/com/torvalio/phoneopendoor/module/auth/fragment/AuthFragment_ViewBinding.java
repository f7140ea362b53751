/*
 * Connects AuthFragment to its layout by finding the tab bar, search icon, view pager and add icon
 * by id and assigning them to the fragment's fields. It routes clicks on both icons through
 * debouncing listeners to onViewClicked. unbind clears the fields and detaches those listeners.
 * The bound views are held so the listeners can be removed later.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.widget.NoScrollViewPager;

public class AuthFragment_ViewBinding implements Unbinder {
  private AuthFragment target;

  /**
   * Keeps the search icon so unbind can remove its click listener.
   */
  private View view7f0800d6;

  /**
   * Keeps the add icon for the same reason.
   */
  private View view7f0800c3;

  @UiThread
  public AuthFragment_ViewBinding(final AuthFragment target, View source) {
    this.target = target;

    View view;
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    // findRequiredView fails, using the given description in its message, if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.ivSearch = null;
    target.vp = null;
    target.ivAdd = null;

    // Detaches the click listeners so the views no longer point back to the fragment.
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
  }
}
