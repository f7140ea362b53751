/*
 * Binds LookPhotoActivity's annotated fields by looking up each id under a root view and casting
 * it to the field's type. Clicks on text_return and iv_right are routed to onViewClicked through
 * debouncing listeners. Those two views are kept in fields of their own so unbind can remove their
 * listeners later. unbind works only once: it clears the target first, so a second call finds null
 * and throws IllegalStateException.
 */
package com.torvalio.phoneopendoor.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;
import com.tool.picture.components.photoviewer.photoview.PhotoView;

/**
 * Holds the activity until unbind, which sets it back to null.
 */
public class LookPhotoActivity_ViewBinding implements Unbinder {
  private LookPhotoActivity target;

  private View textReturnView;
  private View ivRightView;

  @UiThread
  public LookPhotoActivity_ViewBinding(LookPhotoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPhotoActivity_ViewBinding(final LookPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout; the
    // description names both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'onViewClicked'");
    target.textReturn = Utils.castView(view, R.id.text_return, "field 'textReturn'", TextView.class);
    textReturnView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, right text and parent layout are looked up and cast in one call because no
    // listener is attached to them.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPhotoActivity target = this.target;
    // Checking and clearing target up front makes unbind fail fast on a second call instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.ivRight = null;
    target.llParent = null;
    target.pv = null;

    // Listeners are detached because the anonymous listeners hold the activity; without this, the
    // views would keep it reachable after unbind.
    textReturnView.setOnClickListener(null);
    textReturnView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
