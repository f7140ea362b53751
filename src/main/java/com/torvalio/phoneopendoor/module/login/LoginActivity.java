/*
 * Serves as the login entry screen. initView colours the consent tip and asks MineApi for the app
 * version, opening the returned URL in a web page on code 0. It jumps to MainActivity when the
 * stored login type is 0 and shows the last-used number. Both clickable views open
 * OtherPhoneLoginActivity, but only the one-click button passes a lastLogin flag, which that
 * screen uses to prefill the number and request a code at once.
 */
package com.torvalio.phoneopendoor.module.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.core.utils.IntentUtil;
import com.torvalio.core.utils.UserUtil;
import com.torvalio.core.widget.YLCircleImageView;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.model.GetAppVersionEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.main.MainActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    YLCircleImageView ivAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_other_phone)
    TextView tvOtherPhone;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_one_click)
    Button btnOneClick;
    @BindView(R.id.check)
    CheckBox check;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The span below covers indices 5 up to, but not including, 15 of this text, so exactly
        // ten characters are recoloured; rewording the tip means recounting both offsets.
        SpannableString spannableString = new SpannableString("登陆即同意中国移动认证服务条款并使用本机号码登陆");
        // Highlight the terms-of-service part of the tip
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2eace6)), 5, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
        // Only a code of 0 is acted on here; other codes do nothing in this callback.
        MineApi.getAppVersion(this, new HttpOnNextListener<GetAppVersionEntity>() {
            @Override
            public void onNext(GetAppVersionEntity getAppVersionEntity, int code, String message, String error) {
                if (code == 0) {
                    IntentUtil.intentWeb(LoginActivity.this, getAppVersionEntity.getUrl());
                }
            }
        });
        // Login type 0 is what OtherPhoneLoginActivity stores after a successful login, so a
        // returning user skips this screen. The method does not return here, so the last-login
        // text below is still set.
        if (UserUtil.getLoginType() == 0) {
            IntentUtil.startActivityAfterFinish(this, MainActivity.class);
        }
        if (!TextUtils.isEmpty(UserUtil.getLastLogin())) {
            tvPhone.setText(UserUtil.getLastLogin());
        }
    }


    @OnClick({R.id.btn_one_click, R.id.tv_other_phone})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_one_click) {
            Bundle bundle = new Bundle();
            // True only when a last-login number is stored; the next screen then fills in that
            // number and requests a code without further input.
            bundle.putBoolean("lastLogin", !TextUtils.isEmpty(UserUtil.getLastLogin()));
            IntentUtil.startActivity(this, OtherPhoneLoginActivity.class, bundle);
        } else if (view.getId() == R.id.tv_other_phone) {
            // No bundle is passed, so lastLogin there falls back to false and the phone field
            // starts empty.
            IntentUtil.startActivity(this, OtherPhoneLoginActivity.class);
        }
    }

}
