/*
 * Abstract fragment base that delays init until the fragment's activity is created and
 * setUserVisibleHint has marked the fragment visible. firstInit moves from 0 to 1 in
 * onActivityCreated and to 2 when init runs; from then on each visible hint calls fragmentVisible.
 * The view is inflated from getLayoutId and bound with ButterKnife, and the EventBus registration
 * lasts from onCreateView to onDestroyView. The toast and error helpers go through the host
 * UiBaseActivity's shared toast.
 */
package com.torvalio.phoneopendoor.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torvalio.core.utils.LogUtil;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.event.MessageEvent;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    /**是否可见状态*/
    private boolean isVisible;
    /**初始化状态：0 未创建，1 已创建未初始化，2 已初始化*/
    private int firstInit = 0;

    protected String tag;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each call resets the state to 1, so if this callback runs again while the fragment is
        // visible, init runs again.
        firstInit = 1;
        // This covers a visible hint that arrived before the activity was created: the hint was
        // stored while firstInit was 0, so init runs here instead. This path does not call
        // fragmentVisible.
        if(isVisible){
            init();
            firstInit = 2;
        }
        LogUtil.debug(tag,"onActivityCreated time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tag is set here, before onCreateView and onActivityCreated log with it.
        tag = "lifecycle : " + getClass().getSimpleName();
        LogUtil.debug(tag,"onCreate time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        //注册EventBus
        EventBus.getDefault().register(this);
        LogUtil.debug(tag,"onCreateView time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view keeps a later onCreateView from registering the
        // same object twice, which EventBus rejects. onDestroy repeats the guarded call for any
        // path that skipped this one.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // getActivity() is used without a check, so this must only be called while the fragment is
        // attached.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.isVisible = isVisible;
        // Trace: a true hint after onActivityCreated (firstInit 1) sets 2 and runs init, and the
        // next check then calls fragmentVisible in the same call. Later true hints find 2 and only
        // call fragmentVisible. A hint before onActivityCreated (firstInit 0) only records
        // isVisible.
        if(isVisible && firstInit == 1){
            firstInit = 2;
            init();
        }
        if(isVisible && firstInit == 2){
            fragmentVisible();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.debug(tag,"onDetach time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug(tag,"onStop time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug(tag,"onPause time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug(tag,"onResume time:" + TimeUtil.getNowDate("HH-mm-ss-SSS"));
    }

    /**
     * 获取布局 ID
     *
     * @return 布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 可见状态,
     * 初始化完成后，在setUserVisibleHint()中变为可见时回调。
     */
    protected void fragmentVisible(){

    }

    /**
     * 显示toast
     */
    public void showToast(String s){
        // Replaces the host's single Toast, so quick calls do not stack. It is cancelled rather than
        // given new text, since the host's own showToast leaves one with a custom view, whose text
        // setText cannot change. Nothing happens if the host is not a UiBaseActivity.
        if(getActivity() instanceof UiBaseActivity) {
            if (((UiBaseActivity) getActivity()).mToast != null) {
                ((UiBaseActivity) getActivity()).mToast.cancel();
            }
            ((UiBaseActivity) getActivity()).mToast = Toast.makeText(getActivity(), s,Toast.LENGTH_SHORT);
            ((UiBaseActivity) getActivity()).mToast.show();
        }
    }

    public void showError(Throwable e){
        if(getActivity() instanceof UiBaseActivity){
            // This uses the same mapping as UiBaseActivity.showError: unknown host and socket
            // timeout show the unstable-network text, and anything else shows the generic failure.
            // When the host is not a UiBaseActivity, nothing is shown or printed.
            if(e instanceof UnknownHostException || e instanceof SocketTimeoutException){
                showToast("网络不稳定");
            }else{
                showToast("请求失败，请稍后再试");
            }
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }
}
