/*
 * Fills NotifyActivity's textTitle and rv fields from a root view and sends taps on the return
 * view to target.onViewClicked, which takes no argument here. All of the binding happens in the
 * constructor. unbind nulls the fields, drops the click listener and throws if called a second
 * time.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;

/**
 * Binds NotifyActivity's title bar and list, and the return tap.
 */
public class NotifyActivity_ViewBinding implements Unbinder {
  private NotifyActivity target;

  private View viewReturn;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // This binds against the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(final NotifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach viewReturn after it was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.rv = null;

    // The listener's anonymous class holds the activity, so the listener is cleared before the
    // view reference is dropped.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
