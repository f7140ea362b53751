/*
 * Binds the authorization-type activity's seven view fields and sends clicks on both the return
 * and the right-hand text to its onClick(View). The handler switches on the clicked view's id to
 * tell them apart. Construction must follow layout inflation, and unbind may run only once.
 */
package com.torvalio.phoneopendoor.module.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.widget.NoScrollViewPager;

public class AuthTypeActivity_ViewBinding implements Unbinder {
	private AuthTypeActivity target;

	/**
	 * Held so unbind can remove the return view's click listener.
	 */
	private View view7f0801aa;

	/**
	 * Held so unbind can remove the confirm view's click listener.
	 */
	private View view7f0801ab;

	@UiThread
	public AuthTypeActivity_ViewBinding(AuthTypeActivity target) {
		// Searches under the decor view, so the content view must be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AuthTypeActivity_ViewBinding(final AuthTypeActivity target, View source) {
		this.target = target;

		View view;
		target.textReturn = Utils.castView(view = Utils.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'onClick'"), R.id.text_return, "field 'textReturn'", TextView.class);
		view7f0801aa = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passes the clicked view so the activity's switch on getId selects the return
				// branch.
				target.onClick(p0);
			}
		});
		target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
		// Same lookup as the return view; one shared handler serves both, told apart only by id.
		target.textRight = Utils.castView(view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'"), R.id.text_right, "field 'textRight'", TextView.class);
		view7f0801ab = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
		target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
		// The tab layout and pager are required as well; a wrong type fails the cast here.
		target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SegmentTabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AuthTypeActivity target = this.target;
		// A second unbind throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textReturn = null;
		target.textTitle = null;
		target.textRight = null;
		target.ivRight = null;
		target.llParent = null;
		target.tl = null;
		target.vp = null;

		// Both listeners are cleared so neither view keeps the captured activity reachable.
		view7f0801aa.setOnClickListener(null);
		view7f0801aa = null;
		view7f0801ab.setOnClickListener(null);
		view7f0801ab = null;
	}
}
