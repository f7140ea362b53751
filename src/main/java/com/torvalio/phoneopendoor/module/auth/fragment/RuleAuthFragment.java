/*
 * Collects a weekly rule from five inputs. Start time, end time, repeat option and interval time
 * each come from a BottomView picker, which writes the chosen string straight into the matching
 * TextView. The days of the week are toggled in a horizontal list. The TextViews and the adapter
 * hold all of this state, and getWeekAuthData reads it back, checks it in a fixed order and
 * returns a Bundle, or null after showing a toast. init must run before getWeekAuthData, which
 * dereferences weekAuthAdapter.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvalio.core.utils.DensityUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.SelectTypeEntity;
import com.torvalio.phoneopendoor.module.BaseFragment;
import com.torvalio.phoneopendoor.module.auth.adapter.WeekAuthAdapter;
import com.torvalio.phoneopendoor.widget.BottomView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RuleAuthFragment extends BaseFragment {

    @BindView(R.id.ll_start_auth_time)
    LinearLayout llStartAuthTime;
    @BindView(R.id.ll_end_auth_time)
    LinearLayout llEndAuthTime;
    @BindView(R.id.ll_repeat)
    LinearLayout llRepeat;
    @BindView(R.id.ll_week_auth)
    LinearLayout llWeekAuth;
    @BindView(R.id.ll_auth_time)
    LinearLayout llAuthTime;
    @BindView(R.id.rv_week_auth)
    RecyclerView rvWeekAuth;
    @BindView(R.id.tv_start_auth_time)
    TextView tvStartAuthTime;
    @BindView(R.id.tv_end_auth_time)
    TextView tvEndAuthTime;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.tv_auth_time)
    TextView tvAuthTime;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Created in init; it holds the seven day entries whose select flags decide the weekAuth
     * value.
     */
    private WeekAuthAdapter weekAuthAdapter;

    public static RuleAuthFragment newInstance() {
        return new RuleAuthFragment();
    }

    @Override
    protected void init() {
        // Seven entries, all unselected at first, carrying the values "1" through "7" in list
        // order.
        List<SelectTypeEntity> list = new ArrayList<>();
        list.add(new SelectTypeEntity("一", false, "1"));
        list.add(new SelectTypeEntity("二", false, "2"));
        list.add(new SelectTypeEntity("三", false, "3"));
        list.add(new SelectTypeEntity("四", false, "4"));
        list.add(new SelectTypeEntity("五", false, "5"));
        list.add(new SelectTypeEntity("六", false, "6"));
        list.add(new SelectTypeEntity("日", false, "7"));
        weekAuthAdapter = new WeekAuthAdapter(list);
        weekAuthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped entry, so each day is picked on its own: tapping position
                // 2 turns on the entry with value "3", and tapping it again turns it off.
                // notifyDataSetChanged then rebinds every row, not just the changed one.
                weekAuthAdapter.getData().get(position).setSelect(!weekAuthAdapter.getData().get(position).isSelect());
                weekAuthAdapter.notifyDataSetChanged();
            }
        });
        rvWeekAuth.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Puts a gap of 8dp, converted to pixels by DensityUtil and coloured color_ff, between the
        // horizontal day cells.
        rvWeekAuth.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.color_ff)
                .size(DensityUtil.dip2px(8))
                .build());
        rvWeekAuth.setAdapter(weekAuthAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rule_auth;
    }

    @OnClick({R.id.ll_start_auth_time, R.id.ll_end_auth_time, R.id.ll_repeat, R.id.ll_auth_time})
    public void onViewClicked(View view) {
        // Each click builds a new picker. Its callback only sets the text, so a later choice
        // replaces the earlier one, and nothing is stored outside the TextView.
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
            case R.id.ll_repeat:
                new BottomView().createRepeat(getActivity(), new BottomView.OnOptionSelect() {
                    @Override
                    public void onOptionValue(String value) {
                        tvRepeat.setText(value);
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
        }
    }

    /**
     * Callers must treat null as incomplete input; the toast has already been shown by then.
     */
    public Bundle getWeekAuthData() {
        // The checks run top to bottom and stop at the first empty value, so at most one toast
        // appears. For example, with a start time set but no end time, the second message is
        // shown, null is returned, and the later fields are never examined.
        if (TextUtils.isEmpty(tvStartAuthTime.getText().toString())) {
            showToast("请选择开始授权时间");
            return null;
        } else if (TextUtils.isEmpty(tvEndAuthTime.getText().toString())) {
            showToast("请选择结束授权方式");
            return null;
        } else if (TextUtils.isEmpty(tvRepeat.getText().toString())) {
            showToast("请选择重复");
            return null;
        } else if (TextUtils.isEmpty(weekAuthAdapter.getSelectDayForWeek())) {
            showToast("请选择周几授权");
            return null;
        } else if (TextUtils.isEmpty(tvAuthTime.getText().toString())) {
            showToast("请选择授权时间");
            return null;
        } else {
            Bundle bundle = new Bundle();
            // authType is always the constant "week". The other five keys carry the exact strings
            // shown in the views or returned by the adapter, so their format is whatever the
            // pickers and getSelectDayForWeek produced.
            bundle.putString("authType", "week");
            bundle.putString("startAuthTime", tvStartAuthTime.getText().toString());
            bundle.putString("endAuthTime", tvEndAuthTime.getText().toString());
            bundle.putString("repeat", tvRepeat.getText().toString());
            bundle.putString("weekAuth", weekAuthAdapter.getSelectDayForWeek());
            bundle.putString("authTime", tvAuthTime.getText().toString());
            return bundle;
        }
    }
}
