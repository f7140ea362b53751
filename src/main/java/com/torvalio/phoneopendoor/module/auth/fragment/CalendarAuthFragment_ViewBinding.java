/*
 * Binds CalendarAuthFragment's calendar, interval text and interval row from a root view into the
 * fragment, and routes debounced row clicks to onViewClicked. unbind undoes this once.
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

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.torvalio.phoneopendoor.R;

public class CalendarAuthFragment_ViewBinding implements Unbinder {
  private CalendarAuthFragment target;

  /**
   * The interval row, kept so that unbind can remove its click listener.
   */
  private View view2131230957;

  @UiThread
  public CalendarAuthFragment_ViewBinding(final CalendarAuthFragment target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.tvAuthTime = Utils.findRequiredViewAsType(source, R.id.tv_auth_time, "field 'tvAuthTime'", TextView.class);
    // Looked up as a View first and then cast for the field, so the same instance also receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_auth_time, "field 'llAuthTime' and method 'onViewClicked'");
    target.llAuthTime = Utils.castView(view, R.id.ll_auth_time, "field 'llAuthTime'", LinearLayout.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAuthFragment target = this.target;
    // A second call to unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvAuthTime = null;
    target.llAuthTime = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are now null.
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
  }
}
