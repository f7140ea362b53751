/*
 * Binds the detail activity's view fields by finding each required id under a source view and
 * casting it to the field's type. It also routes clicks on the return text to the activity's
 * no-argument onClick through a debouncing listener. The constructor must run after the layout is
 * inflated, because any missing id or wrong view type throws. unbind reverses everything exactly
 * once: it clears every field, detaches the listener and drops the target. A second call throws.
 */
package com.torvalio.phoneopendoor.module.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.widget.spinner.NiceSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthRecordDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
	 */
	private AuthRecordDetailActivity target;

	/**
	 * Kept only so unbind can remove the click listener from the return view.
	 */
	private View view7f0801aa;

	@UiThread
	public AuthRecordDetailActivity_ViewBinding(AuthRecordDetailActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set or every lookup below fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AuthRecordDetailActivity_ViewBinding(final AuthRecordDetailActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent, and the description string appears in
		// that error; castView then throws if the view is not a TextView.
		target.textReturn = Utils.castView(view = Utils.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'onClick'"), R.id.text_return, "field 'textReturn'", TextView.class);
		view7f0801aa = view;
		// The debouncing listener drops a click that arrives while an earlier one is still
		// pending, so a quick double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is not passed on, because the activity's handler here takes no
				// arguments.
				target.onClick();
			}
		});
		// Every lookup from here down is required: a layout missing any of these ids, or holding a
		// different view class, fails at bind time rather than leaving a null field.
		target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
		target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
		target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
		target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
		target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.tvPeopleType = Utils.findRequiredViewAsType(source, R.id.tv_people_type, "field 'tvPeopleType'", TextView.class);
		target.tvPeopleTime = Utils.findRequiredViewAsType(source, R.id.tv_people_time, "field 'tvPeopleTime'", TextView.class);
		// The view must really be a NiceSpinner, since a plain spinner in the layout would fail
		// the type check.
		target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NiceSpinner.class);
		target.tvAuthType = Utils.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'tvAuthType'", TextView.class);
		target.llAuthType = Utils.findRequiredViewAsType(source, R.id.ll_auth_type, "field 'llAuthType'", LinearLayout.class);
		target.tvAuthDate = Utils.findRequiredViewAsType(source, R.id.tv_auth_date, "field 'tvAuthDate'", TextView.class);
		target.llAuthDate = Utils.findRequiredViewAsType(source, R.id.ll_auth_date, "field 'llAuthDate'", LinearLayout.class);
		target.tvAuthRepeat = Utils.findRequiredViewAsType(source, R.id.tv_auth_repeat, "field 'tvAuthRepeat'", TextView.class);
		target.llAuthRepeat = Utils.findRequiredViewAsType(source, R.id.ll_auth_repeat, "field 'llAuthRepeat'", LinearLayout.class);
		target.tvAuthWeek = Utils.findRequiredViewAsType(source, R.id.tv_auth_week, "field 'tvAuthWeek'", TextView.class);
		target.llAuthWeek = Utils.findRequiredViewAsType(source, R.id.ll_auth_week, "field 'llAuthWeek'", LinearLayout.class);
		target.tvAuthNum = Utils.findRequiredViewAsType(source, R.id.tv_auth_num, "field 'tvAuthNum'", TextView.class);
		target.llAuthNum = Utils.findRequiredViewAsType(source, R.id.ll_auth_num, "field 'llAuthNum'", LinearLayout.class);
		target.tvAuthTime = Utils.findRequiredViewAsType(source, R.id.tv_auth_time, "field 'tvAuthTime'", TextView.class);
		target.llAuthTime = Utils.findRequiredViewAsType(source, R.id.ll_auth_time, "field 'llAuthTime'", LinearLayout.class);
		target.tvOpenDoorNum = Utils.findRequiredViewAsType(source, R.id.tv_open_door_num, "field 'tvOpenDoorNum'", TextView.class);
		// The list and its card container are bound like the rest; any adapter setup is left to
		// the activity.
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.cvList = Utils.findRequiredViewAsType(source, R.id.cv_list, "field 'cvList'", CardView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AuthRecordDetailActivity target = this.target;
		// Guards against double unbinding, which would otherwise throw a NullPointerException at
		// the listener removal below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so the binding holds no activity reference even if a later step throws.
		this.target = null;

		target.textReturn = null;
		target.textTitle = null;
		target.textRight = null;
		target.ivRight = null;
		target.llParent = null;
		target.civAvatar = null;
		target.tvName = null;
		target.tvPhone = null;
		target.tvPeopleType = null;
		target.tvPeopleTime = null;
		target.spinner = null;
		target.tvAuthType = null;
		target.llAuthType = null;
		target.tvAuthDate = null;
		target.llAuthDate = null;
		target.tvAuthRepeat = null;
		target.llAuthRepeat = null;
		target.tvAuthWeek = null;
		target.llAuthWeek = null;
		target.tvAuthNum = null;
		target.llAuthNum = null;
		target.tvAuthTime = null;
		target.llAuthTime = null;
		target.tvOpenDoorNum = null;
		target.rv = null;
		target.cvList = null;

		// Removing the listener breaks the link from the view to the anonymous class, which
		// captures target, so the view no longer keeps the activity reachable.
		view7f0801aa.setOnClickListener(null);
		view7f0801aa = null;
	}
}
