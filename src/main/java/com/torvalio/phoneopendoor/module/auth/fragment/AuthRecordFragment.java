/*
 * Shows the door authorization records in a pull-to-refresh list and loads them from
 * AuthApi.getDoorAuthzRecord with an optional search key. The first load runs through autoRefresh,
 * and every later reload goes through getList: pull-to-refresh, a successful delete, a search
 * event for this page and clearing the search. The whole list is replaced with each response.
 * Tapping a row's delete button deletes that authorization by authzUid and reloads. Tapping the
 * row body opens the detail screen with the record's authzUid and mobile. The search key arrives
 * as an event tagged with page index 1 and is shown in a removable search bar.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torvalio.core.utils.DensityUtil;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.auth.AuthApi;
import com.torvalio.phoneopendoor.data.model.GetDoorAuthzRecordEntity;
import com.torvalio.phoneopendoor.event.MessageEvent;
import com.torvalio.phoneopendoor.event.SearchListEvent;
import com.torvalio.phoneopendoor.module.BaseFragment;
import com.torvalio.phoneopendoor.module.auth.AuthRecordDetailActivity;
import com.torvalio.phoneopendoor.module.auth.adapter.AuthRecordAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthRecordFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AuthRecordAdapter authAdapter;
    /**
     * The current search key. It is null until the first search event and "" after the search is
     * cleared, and it is sent with every load.
     */
    private String key;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.fl_delete_search)
    FrameLayout flDeleteSearch;

    public static AuthRecordFragment newInstance() {
        return new AuthRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_record;
    }

    @Override
    protected void init() {
        // Starts with an empty list, so the adapter has data before the first response.
        authAdapter = new AuthRecordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Divider lines in color_d9, inset 30dp on both sides.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.color_d9)
                .margin(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                .build());
        rv.setAdapter(authAdapter);
        authAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Deletes by the record's authzUid as a string. Only code 0 counts as
                        // success, and then the whole list reloads.
                        AuthApi.deleteAuthRecord(authAdapter.getData().get(position).getAuthzUid() + "", (RxAppCompatActivity) getActivity(), new HttpOnNextListener() {
                            @Override
                            public void onNext(Object o, int code, String message, String extra) {
                                // Non-zero codes show the server's message and leave the list
                                // unchanged.
                                if (code == 0) {
                                    showToast("删除授权成功");
                                    getList();
                                } else {
                                    showToast(message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showError(e);
                            }
                        });

                        break;
                    case R.id.ll:
                        Bundle bundle = new Bundle();
                        // The detail screen reads these two extras, authzUid and mobile.
                        bundle.putString("authzUid", authAdapter.getData().get(position).getAuthzUid()+"");
                        bundle.putString("mobile", authAdapter.getData().get(position).getMobile());
                        IntentUtil.startActivity(getActivity(), AuthRecordDetailActivity.class, bundle);
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        // Starts the refresh animation, which calls onRefresh and so runs the first getList.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        AuthApi.getDoorAuthzRecord(key, (RxAppCompatActivity) getActivity(), new HttpOnNextListener<List<GetDoorAuthzRecordEntity>>() {
            @Override
            public void onNext(List<GetDoorAuthzRecordEntity> recordList, int code, String message, String extra) {
                // The refresh indicator is stopped on success, on a non-zero code and on error, so
                // it never stays spinning.
                refreshLayout.finishRefresh();
                if (code == 0) {
                    // Replaces all rows instead of appending, so a reload after a delete or search
                    // shows only the new result.
                    authAdapter.replaceData(recordList);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError(e);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        if (message instanceof SearchListEvent) {
            SearchListEvent searchListEvent = (SearchListEvent) message;
            // Ignores searches started from the roster page. AuthFragment sends
            // vp.getCurrentItem(), and this page is index 1.
            if (searchListEvent.getCurrentItem() == 1) {
                flDeleteSearch.setVisibility(View.VISIBLE);
                key = searchListEvent.getKey();
                tvSearch.setText(key);
                getList();
            }

        }
    }

    @OnClick(R.id.fl_delete_search)
    public void onClick() {
        // Hides the search bar, clears the key to "" and reloads with it.
        flDeleteSearch.setVisibility(View.GONE);
        key = "";
        tvSearch.setText(key);
        getList();
    }
}
