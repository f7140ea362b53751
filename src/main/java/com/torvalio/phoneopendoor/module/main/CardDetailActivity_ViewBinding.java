/*
 * Connects CardDetailActivity's views from its layout to the activity's fields and click handler,
 * then detaches them in unbind. The constructor looks up each required view by id and stores it in
 * the matching field. For the three clickable views it also keeps a reference, so unbind can clear
 * their listeners. Each tap goes through a debouncing listener into onViewClicked with the tapped
 * view, whose id picks the action.
 */
package com.torvalio.phoneopendoor.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;

/**
 * Binds CardDetailActivity's title bar, card and door list; return, edit and card taps go to
 * onViewClicked.
 */
public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind then throws.
   */
  private CardDetailActivity target;

  private View viewReturn;

  private View viewCard;

  private View viewEdit;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // iv_card is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.ivCard = null;
    target.tvCardTitle = null;
    target.rv = null;

    // Removing the listeners stops these views from keeping the captured activity after unbinding.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
