/*
 * Connects MineFragment's thirteen annotated view fields to views under the fragment's root view.
 * Taps on five of them, fl_self and the four cards, are routed to onViewClicked. Each clickable
 * view is also stored here, because unbind needs it to remove the listener after the fragment's
 * own fields are nulled. unbind reverses all of this and may be called only once.
 */
package com.torvalio.phoneopendoor.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private MineFragment target;

  /**
   * The five clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131230876;

  private View view2131230825;

  private View view2131230824;

  private View view2131230826;

  private View view2131230827;

  /**
   * Only this two-argument form exists, so the caller must supply the fragment's inflated root
   * view as source.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views the fragment only reads are looked up and cast in one step; a missing id or wrong type
    // throws with a message naming the field.
    target.ivAvatarVague = Utils.findRequiredViewAsType(source, R.id.iv_avatar_vague, "field 'ivAvatarVague'", ImageView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Clickable views take two steps, findRequiredView and then castView, so the same View object
    // can be kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.fl_self, "field 'flSelf' and method 'onViewClicked'");
    target.flSelf = Utils.castView(view, R.id.fl_self, "field 'flSelf'", FrameLayout.class);
    view2131230876 = view;
    // The debouncing listener drops rapid repeat taps, then forwards to the fragment's single
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.cv_profile, "field 'cvProfile' and method 'onViewClicked'");
    target.cvProfile = Utils.castView(view, R.id.cv_profile, "field 'cvProfile'", CardView.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_notify, "field 'cvNotify' and method 'onViewClicked'");
    target.cvNotify = Utils.castView(view, R.id.cv_notify, "field 'cvNotify'", CardView.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_publish, "field 'cvPublish' and method 'onViewClicked'");
    target.cvPublish = Utils.castView(view, R.id.cv_publish, "field 'cvPublish'", CardView.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_setting, "field 'cvSetting' and method 'onViewClicked'");
    target.cvSetting = Utils.castView(view, R.id.cv_setting, "field 'cvSetting'", CardView.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it no longer holds any views after unbind.
    target.ivAvatarVague = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.flSelf = null;
    target.banner = null;
    target.cvProfile = null;
    target.cvNotify = null;
    target.cvPublish = null;
    target.ivSetting = null;
    target.cvSetting = null;
    target.ivUnread = null;
    target.llAvatar = null;

    // Listeners are removed through the references kept here, so taps can no longer reach the
    // fragment.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
  }
}
