/*
 * Lets a user sign in with a phone number and an SMS code. initView reads the lastLogin flag sent
 * by LoginActivity and registers the login button's handler. When the flag is set, it fills in the
 * last number and requests a code straight away. getSms asks LoginApi for a code and starts a
 * one-minute countdown only on success. The login handler checks both fields, calls
 * LoginApi.login, saves the returned user data through UserUtil and opens MainActivity once the
 * success animation ends.
 */
package com.torvalio.phoneopendoor.module.login;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.smartloadview.SmartLoadingView;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.core.utils.UserUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.login.LoginApi;
import com.torvalio.phoneopendoor.data.model.GetSmsEntity;
import com.torvalio.phoneopendoor.data.model.LoginEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.main.MainActivity;
import com.torvalio.phoneopendoor.utils.CountDownTimerUtil;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

public class OtherPhoneLoginActivity extends BaseActivity {
    @BindView(R.id.text_return)
    TextView textReturn;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.slv_login)
    SmartLoadingView slvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_phone_login;
    }

    /**
     * Set once in initView; true only when the caller's bundle says a last-login number is stored.
     */
    private boolean lastLogin = false;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        textTitle.setText("其他号码登陆");
    }

    @Override
    protected void initView() {
        // A missing key yields false, so the form then starts empty and no code is requested.
        lastLogin = baseBundle.getBoolean("lastLogin", false);

        slvLogin.setLoginClickListener(new SmartLoadingView.LoginClickListener() {
            @Override
            public boolean click() {
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请填写手机号");
                    return false;
                }

                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showToast("请填写验证码");
                    return false;
                }
                LoginApi.login(etPhone.getText().toString(), etCode.getText().toString(), OtherPhoneLoginActivity.this, new HttpOnNextListener<LoginEntity>() {
                    @Override
                    public void onNext(LoginEntity loginEntity, int code, String message, String error) {
                        if (code == 0) {
                            // Login type 0 is the value LoginActivity checks on start-up, so later
                            // launches go straight to MainActivity.
                            UserUtil.setLoginType(0);
                            UserUtil.setToken(loginEntity.getAppUserToken());
                            UserUtil.setUserId(loginEntity.getUser().getId() + "");
                            UserUtil.setNickname(loginEntity.getUser().getNickName());
                            UserUtil.setTel(loginEntity.getUser().getMobile());
                            UserUtil.setHeadImg(loginEntity.getUser().getHead());
                            UserUtil.setPassword(loginEntity.getUser().getPassword());
                            UserUtil.setRole(loginEntity.getUser().getRole()+"");
                            // The screen changes only when the success animation ends; the other
                            // animation callbacks are left empty.
                            slvLogin.loginSuccess(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    IntentUtil.startActivityAfterFinish(OtherPhoneLoginActivity.this, MainActivity.class);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                        } else {
                            showToast(message);
                            // A nonzero code shows the server message and puts the button into its
                            // failed state, as the error path below also does.
                            slvLogin.netFaile();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        slvLogin.netFaile();
                    }
                });
                return true;
            }
        });
        // Runs after the handler is registered. The prefilled number goes to getSms without the
        // empty check that the get-code click performs, because LoginActivity sends true only for
        // a stored number.
        if (lastLogin) {
            etPhone.setText(UserUtil.getLastLogin());
            getSms();
        }
    }


    @OnClick({R.id.text_return, R.id.tv_get_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.text_return) {
            finish();
        } else if (view.getId() == R.id.tv_get_code) {
            // Same phone check as the login handler, so no code request goes out without a number.
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showToast("请填写手机号");
                return;
            }
            getSms();
        }
    }

    private void getSms() {
        // 60000 ms with a 1000 ms step gives sixty ticks on tvGetCode. A new timer is built on
        // every call but started only when the request succeeds.
        CountDownTimerUtil countDownTimer = new CountDownTimerUtil(tvGetCode, 60000, 1000);
        LoginApi.sms(etPhone.getText().toString(), OtherPhoneLoginActivity.this, new HttpOnNextListener<GetSmsEntity>() {
            @Override
            public void onNext(GetSmsEntity getSmsEntity, int code, String message, String error) {
                if (code == 0) {
                    countDownTimer.start();
                    // On success, the code field is filled from the response's captcha and the
                    // same value is shown in a toast.
                    etCode.setText(getSmsEntity.getCaptcha());
                    showToast("验证码："+getSmsEntity.getCaptcha());
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors are passed to showError, and the countdown is not started.
                showError(e);
            }
        });

    }
}
