/*
 * Abstract root activity for the app, extending RxAppCompatActivity. onCreate applies the status
 * bar style chosen by setUi and copies the intent extras into baseBundle, both before any subclass
 * onCreate body runs. It also holds shared UI helpers: a reused loading dialog, two login prompt
 * dialogs, a custom-view toast kept in mToast, and error toasts. Touches are checked on the way
 * down so the soft keyboard closes when a tap lands outside the focused EditText. onDestroy hides
 * the loading dialog and disposes mCompositeDisposable.
 */
package com.torvalio.phoneopendoor.module;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.widget.CustomDialog;
import com.torvalio.phoneopendoor.widget.LoadingDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 所有的activity继承它
 */

public abstract class UiBaseActivity extends RxAppCompatActivity{

    private Fragment[] fragments;
    private int lastShowFragment = 0;
    protected Bundle baseBundle;
    /**
     * Created on the first startLoadingDialog call and reused after that; null until then.
     */
    protected LoadingDialog loadingDialog;

    //沉浸式状态栏
    protected final int TRANSPARENCYBAR = 0;
    protected final int SETSTATUSBARCOLOR = 1;
    protected final int STATUSBARLIGHTMODE = 2;
    protected final int STATUSBARDARKMODE = 3;

    /**
     * Public so that BaseFragment.showToast can cancel and replace the same toast; it holds the
     * most recent toast from either helper.
     */
    public Toast mToast;
    /**
     * Disposed in onDestroy; under RxJava 2, anything added after that is disposed at once.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setUi and setStateBarColor can be overridden but are called from here, inside a
        // subclass's super.onCreate. An override must therefore not depend on fields the subclass
        // sets later in its own onCreate.
        super.onCreate(savedInstanceState);
        /**设置沉浸式模式*/
        setStateBarUi(setUi());
        /**获取intent bundle*/
        getBundle();
    }

    //切换fragment
    private void switchFragment(int lastIndex, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastIndex]);
        if (!fragments[index].isAdded()) {
            transaction.add(getFragmentId(), fragments[index]);
        }
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    /**添加fragment到activity中的id*/
    protected int getFragmentId(){
        return 0;
    }

    /**嵌入的fragment*/
    protected Fragment[] getFragments(){
        return null;
    }

    public void startLoadingDialog() {
        // The dialog is built only once, can be cancelled by the back key but not by an outside
        // touch, and is shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
        }
        loadingDialog.show();
    }

    public void stopLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden, so callers need not
        // track whether it is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void goLogin() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.style(R.style.dialog)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthdp(200)
                .view(R.layout.dialog_tb_tip)
                .gravity(Gravity.CENTER)
                .setText(R.id.text_content, "您尚未登录，请先登录")
                .setText(R.id.text_right, "去登录");
        // Child views are fetched from the builder after build; the left button only dismisses the
        // dialog.
        final CustomDialog customDialog = builder.build();
        TextView leftView = (TextView) builder.getView(R.id.text_left);
        TextView rightView = (TextView) builder.getView(R.id.text_right);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        customDialog.show();
    }

    public void goRongLogin() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // Unlike goLogin, this dialog cannot be cancelled by back or by an outside touch, and its
        // left button is hidden, so the right button is the only control left.
        builder.style(R.style.dialog)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthdp(200)
                .cancel(false)
                .cancelTouchout(false)
                .view(R.layout.dialog_tb_tip)
                .gravity(Gravity.CENTER)
                .setText(R.id.text_content, "您的帐号在别的设备上登录，请重新登录")
                .setText(R.id.text_right, "去登录");
        CustomDialog dialog = builder.build();
        TextView leftView = (TextView) builder.getView(R.id.text_left);
        TextView rightView = (TextView) builder.getView(R.id.text_right);
        leftView.setVisibility(View.GONE);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    //设置沉浸式模式
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setStateBarUi(int statusBarStyle) {
        // Matches one of the four style constants returned by setUi, which defaults to
        // STATUSBARLIGHTMODE. Transparent mode draws content under the bar, while the other modes
        // use fitsSystemWindows so content starts below it.
        switch (statusBarStyle) {
            case TRANSPARENCYBAR:
                ImmersionBar.with(this).transparentStatusBar().init();
                break;

            // Uses the resource returned by setStateBarColor, which is colorPrimary unless
            // overridden.
            case SETSTATUSBARCOLOR:
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(setStateBarColor())
                        .init();
                break;

            // White bar with dark status icons.
            case STATUSBARLIGHTMODE:
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                break;

            // Black bar with light status icons.
            case STATUSBARDARKMODE:
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.black)
                        .statusBarDarkFont(false)
                        .init();
                break;
            default:
                new RuntimeException("The status bar does not change.");
                break;
        }
    }

    protected int setStateBarColor() {
        return R.color.colorPrimary;
    }

    protected int setUi() {
        return STATUSBARLIGHTMODE;
    }

    protected void getBundle(){
        // getExtras returns null when the intent has no extras. Putting an empty Bundle in its
        // place lets subclasses read baseBundle without null checks and get default values for
        // missing keys.
        baseBundle = this.getIntent().getExtras();
        if(baseBundle == null){ baseBundle = new Bundle(); }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, once per gesture, and the event is always passed on to
        // super so the tap still reaches its view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideInput returns false for a null focus, and && stops there, so
            // isNotSendTag never receives a null view.
            if (isShouldHideInput(v, ev) && isNotSendTag(v)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 编辑框的tag为send时不需要隐藏键盘
     */
    private boolean isNotSendTag(View v) {
        // A focused view tagged with the String "send" keeps the keyboard open; a null tag or any
        // other tag allows hiding.
        if (v.getTag() == null) {
            return true;
        } else {
            return !v.getTag().equals("send");
        }
    }

    private Boolean isShouldHideInput(View view, MotionEvent event) {
        // Only a focused EditText is tested; any other focus, or none, returns false and keeps the
        // keyboard.
        if ((view != null) && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. Example:
            // left 100, top 200, width 300 and height 50 give right 400 and bottom 250. A touch at
            // (150, 220) is inside and returns false; one at (150, 260) is below and returns true.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public void hideSoftInput(IBinder token) {
        // A null window token is ignored; HIDE_NOT_ALWAYS keeps a keyboard that was shown with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showToast(String s){
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each call inflates a fresh layout_toast view and assigns a new Toast to mToast, shown
        // centered for the long duration. The previous toast is not cancelled here; only the
        // reference is replaced.
        View view = inflater.inflate(R.layout.layout_toast, null);

        TextView tv = view.findViewById(R.id.tv);
        tv.setText(s);
        mToast = new Toast(this);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(view);
        mToast.show();
    }

    public void showError(Throwable e){
        // UnknownHostException and SocketTimeoutException get the unstable-network message, and
        // every other error gets the generic retry message. The stack trace is printed either way.
        if(e instanceof UnknownHostException || e instanceof SocketTimeoutException){
            showToast("网络不稳定");
        }else{
            showToast("请求失败，请稍后再试");
        }
        e.printStackTrace();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog still showing would leak its window once the activity is gone.
        stopLoadingDialog();
        // Disposing here ends the subscriptions held in the composite once the activity is
        // destroyed.
        mCompositeDisposable.dispose();
    }
}
