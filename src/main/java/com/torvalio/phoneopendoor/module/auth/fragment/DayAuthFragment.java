/*
 * Collects a daily authorization. Four rows each open a bottom picker, for start time, end time,
 * time interval or use count, and write the picked string into the matching text view.
 * getDayAuthData reads the four texts back and returns them in a Bundle, or null if any is
 * missing.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.module.BaseFragment;
import com.torvalio.phoneopendoor.widget.BottomView;

public class DayAuthFragment extends BaseFragment {


    @BindView(R.id.tv_start_auth_time)
    TextView tvStartAuthTime;
    /**
     * The four LinearLayout rows serve as click targets through onViewClicked's ids; the code here
     * does nothing else with them.
     */
    @BindView(R.id.ll_start_auth_time)
    LinearLayout llStartAuthTime;
    @BindView(R.id.tv_end_auth_time)
    TextView tvEndAuthTime;
    @BindView(R.id.ll_end_auth_time)
    LinearLayout llEndAuthTime;
    @BindView(R.id.tv_auth_time)
    TextView tvAuthTime;
    @BindView(R.id.ll_auth_time)
    LinearLayout llAuthTime;
    @BindView(R.id.tv_auth_num)
    TextView tvAuthNum;
    @BindView(R.id.ll_auth_num)
    LinearLayout llAuthNum;
    public static DayAuthFragment newInstance() {
        return new DayAuthFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_auth;
    }

    /**
     * Nothing to set up here; all interaction starts from the row clicks.
     */
    @Override
    protected void init() {

    }

    /**
     * Each click makes a new BottomView. Each picker's callback sets only its own text view, so
     * picking again replaces the earlier value.
     */
    @OnClick({R.id.ll_auth_num, R.id.ll_auth_time, R.id.ll_end_auth_time, R.id.ll_start_auth_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_auth_time:
                new BottomView().createStartTime(getActivity(), new BottomView.OnOptionSelect() {
                    @Override
                    public void onOptionValue(String value) {
                        tvStartAuthTime.setText(value);
                    }
                });
                break;
            case R.id.ll_end_auth_time:
                new BottomView().createEndTime(getActivity(), new BottomView.OnOptionSelect() {
                    @Override
                    public void onOptionValue(String value) {
                        tvEndAuthTime.setText(value);

                    }
                });
                break;
            case R.id.ll_auth_time:
                new BottomView().createIntervalTime(getActivity(), new BottomView.OnOptionSelect() {
                    @Override
                    public void onOptionValue(String value) {
                        tvAuthTime.setText(value);
                    }
                });
                break;
            case R.id.ll_auth_num:
                new BottomView().createNum(getActivity(), new BottomView.OnOptionSelect() {
                    @Override
                    public void onOptionValue(String value) {
                        tvAuthNum.setText(value);

                    }
                });
                break;
        }
    }

    /**
     * Checks start, end, interval and count in that order. It shows a toast for the first empty
     * one only and returns null, so callers must handle null.
     */
    public Bundle getDayAuthData(){
        if(TextUtils.isEmpty(tvStartAuthTime.getText().toString())){
            showToast("请选择开始授权时间");
            return null;
        }
        if(TextUtils.isEmpty(tvEndAuthTime.getText().toString())){
            showToast("请选择结束授权方式");
            return null;
        }
        if(TextUtils.isEmpty(tvAuthTime.getText().toString())){
            showToast("请选择授权时间");
            return null;
        }
        if(TextUtils.isEmpty(tvAuthNum.getText().toString())){
            showToast("请选择限制次数");
            return null;
        }
      // All four values are stored as the strings shown on screen: authType is "day", followed by
      // startAuthTime, endAuthTime, authTime and authNum. No parsing happens here.
      Bundle  bundle=new Bundle();
        bundle.putString("authType","day");
        bundle.putString("startAuthTime",tvStartAuthTime.getText().toString());
        bundle.putString("endAuthTime",tvEndAuthTime.getText().toString());
        bundle.putString("authTime",tvAuthTime.getText().toString());
        bundle.putString("authNum",tvAuthNum.getText().toString());
        return bundle;
    }
}
