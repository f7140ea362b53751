/*
 * Connects PersonProfileActivity to its layout by looking up each view by id under a root view and
 * storing it in the activity's matching field. It also attaches click listeners to the six views
 * that onViewClicked handles. Every view is required, so a layout lacking one of these ids fails
 * at bind time rather than on first use. unbind reverses the work: it clears the fourteen fields,
 * detaches the six listeners and refuses a second call.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.phoneopendoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonProfileActivity_ViewBinding implements Unbinder {
    private PersonProfileActivity target;

    /**
     * These six fields keep the clickable views so unbind can remove their listeners after the
     * activity's own fields have been cleared.
     */
    private View view2131231146;
    private View view2131231147;
    private View view2131230960;
    private View view2131231207;
    private View view2131230928;
    private View view2131230936;

    @UiThread
    public PersonProfileActivity_ViewBinding(PersonProfileActivity target) {
        // With no root given, the window's decor view is searched, which holds the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonProfileActivity_ViewBinding(final PersonProfileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is missing. castView
        // then checks that the view is a TextView. The same object is kept in view2131231146 for
        // unbind.
        view = Utils.findRequiredView(source, R.id.text_return, "field 'textReturn' and method 'onViewClicked'");
        target.textReturn = Utils.castView(view, R.id.text_return, "field 'textReturn'", TextView.class);
        view2131231146 = view;
        // DebouncingOnClickListener forwards a click to onViewClicked but drops further clicks
        // that arrive before it re-enables itself. A quick double tap on save therefore does not
        // send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in one call and are not kept
        // for unbind.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
        target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
        view2131231147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
        target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
        view2131230960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.edModifyPwd = Utils.findRequiredViewAsType(source, R.id.ed_modify_pwd, "field 'edModifyPwd'", EditText.class);
        target.edSurePwd = Utils.findRequiredViewAsType(source, R.id.ed_sure_pwd, "field 'edSurePwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        view2131231207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_modify_pwd, "field 'ivModifyPwd' and method 'onViewClicked'");
        target.ivModifyPwd = Utils.castView(view, R.id.iv_modify_pwd, "field 'ivModifyPwd'", ImageView.class);
        view2131230928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sure_pwd, "field 'ivSurePwd' and method 'onViewClicked'");
        target.ivSurePwd = Utils.castView(view, R.id.iv_sure_pwd, "field 'ivSurePwd'", ImageView.class);
        view2131230936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonProfileActivity target = this.target;
        // The target reference is nulled right after this check, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds its views after unbinding.
        target.textReturn = null;
        target.textTitle = null;
        target.textRight = null;
        target.ivRight = null;
        target.llParent = null;
        target.civAvatar = null;
        target.llAvatar = null;
        target.etNickname = null;
        target.etPhone = null;
        target.edModifyPwd = null;
        target.edSurePwd = null;
        target.tvLogout = null;
        target.ivModifyPwd = null;
        target.ivSurePwd = null;

        // Each listener captures target, so detaching them stops the views from keeping the
        // activity reachable.
        view2131231146.setOnClickListener(null);
        view2131231146 = null;
        view2131231147.setOnClickListener(null);
        view2131231147 = null;
        view2131230960.setOnClickListener(null);
        view2131230960 = null;
        view2131231207.setOnClickListener(null);
        view2131231207 = null;
        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131230936.setOnClickListener(null);
        view2131230936 = null;
    }
}
