/*
 * Abstract activity base on top of UiBaseActivity that runs a fixed startup order: register with
 * AppManager, optionally start HOME and POWER key observers, close a duplicate launcher instance,
 * then set the layout, register with EventBus, bind views with ButterKnife and call initToolbar
 * and initView. Subclasses supply getLayoutId and initView and can opt into the key observers
 * through isInitObserver. isActive follows resume and pause, while isSpec records a key press
 * since the last resume. onDestroy undoes each registration with guards, so the early-finish path
 * does not trip over steps it skipped.
 */
package com.torvalio.phoneopendoor.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.torvalio.core.utils.LogUtil;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.event.ForceToLoginEvent;
import com.torvalio.phoneopendoor.event.MessageEvent;
import com.torvalio.phoneopendoor.observer.HomeKeyObserver;
import com.torvalio.phoneopendoor.observer.PowerKeyObserver;
import com.torvalio.phoneopendoor.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NewApi")
public abstract class BaseActivity extends UiBaseActivity implements View.OnClickListener {

    public String key_comparator = "";

    protected String tag;

    protected Context mContext = null;
    protected boolean isActive;         //当前Activity是否为活动状态
    protected boolean isSpec;           //是否为特殊情况下的onPause

    private HomeKeyObserver mHomeKeyObserver;
    private PowerKeyObserver mPowerKeyObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        tag = "lifecycle : " + getComponentName().getClassName();

        AppManager.getAppManager().addActivity(this);

        if (isInitObserver()) {
            initObserver();
        }

        // A launcher MAIN intent that reaches an activity which is not the root of its task means
        // the app already has a running task. This instance then finishes and returns before the
        // layout, EventBus and ButterKnife setup, so none of those run for it.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && !TextUtils.isEmpty(action)
                    && action.equals(Intent.ACTION_MAIN)) {

                finish();
                return;
            }
        }
        // setContentView must come before ButterKnife.bind, which looks up views in the content
        // just set. Both come before initToolbar and initView, so subclasses can use bound views
        // there.
        setContentView(getLayoutId());
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        LogUtil.debug(tag,"onCreate time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
        initToolbar();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.debug(tag,"onStart time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Calling overridePendingTransition right after starting the activity applies the slide
        // animation to this transition; startActivityForResult below does the same.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming clears isSpec, so it is true only while a HOME or POWER press has happened
        // since the last resume.
        isSpec = false;
        isActive = true;
        LogUtil.debug(tag,"onResume time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because the launcher early-finish path in onCreate returns before it
        // registers.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().finishActivity(this);

        // The observers exist only when isInitObserver returned true during onCreate.
        if (mHomeKeyObserver != null)
            mHomeKeyObserver.stopListen();
        if (mPowerKeyObserver != null)
            mPowerKeyObserver.stopListen();

        LogUtil.debug(tag,"onDestroy time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        LogUtil.debug(tag,"onPause time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.debug(tag,"onStop time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

    }

    protected abstract void initView();

    protected void initToolbar() {

    }

    protected abstract int getLayoutId();

    /**
     * Subclasses return true to have onCreate start the key observers; with the default both
     * observer fields stay null.
     */
    protected boolean isInitObserver() {
        return false;
    }

    /**
     * 初始化HOME与POWER键监听器
     */
    private void initObserver() {
        // Every HOME and POWER callback only sets isSpec, and onResume clears it again.
        mHomeKeyObserver = new HomeKeyObserver(BaseActivity.this);
        mHomeKeyObserver.setHomeKeyListener(new HomeKeyObserver.OnHomeKeyListener() {
            public void onHomeKeyPressed() {
                isSpec = true;
            }

            public void onHomeKeyLongPressed() {
                isSpec = true;
            }
        });
        mHomeKeyObserver.startListen();

        mPowerKeyObserver = new PowerKeyObserver(this);
        mPowerKeyObserver.setPowerKeyListener(new PowerKeyObserver.OnPowerKeyListener() {
            public void onPowerOnPressed() {
                isSpec = true;
            }

            public void onPowerOffPressed() {
                isSpec = true;
            }
        });
        mPowerKeyObserver.startListen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if(event instanceof ForceToLoginEvent) {
            if(isActive) {
            }
        }
    }
}
