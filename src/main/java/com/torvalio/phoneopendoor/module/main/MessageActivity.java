/*
 * Lists notices in a pull-to-refresh list and opens a notice's details on tap. The list starts
 * empty. autoRefresh at the end of initView fires the refresh listener, which calls getList, so
 * the first load and every pull share one path. getList replaces the whole list on success and
 * ends the refresh spinner on server replies and on network errors alike.
 */
package com.torvalio.phoneopendoor.module.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.model.GetNoticeEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.main.adapter.MessageAdapter;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice list with pull to refresh; a tap shows the notice in MessageDetailActivity.
 */
public class MessageActivity extends BaseActivity {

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
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        textTitle.setText("消息");
        // Starts with an empty list so the adapter exists before the first reply arrives.
        adapter = new MessageAdapter(new ArrayList<GetNoticeEntity>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole tapped notice is passed under "data", so GetNoticeEntity has to be
                // Serializable.
                bundle.putSerializable("data", adapter.getData().get(position));
                IntentUtil.startActivity(MessageActivity.this, MessageDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
        // Shows the spinner and fires onRefresh, which does the first load.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        MineApi.getNotice(this, new HttpOnNextListener<List<GetNoticeEntity>>() {
            @Override
            public void onNext(List<GetNoticeEntity> list, int code, String msg, String flag) {
                // The spinner stops before the code check, so it also stops when a reply fails.
                refreshLayout.finishRefresh();
                if (code == 0) {
                    // replaceData drops the old entries, so a pull never duplicates notices.
                    adapter.replaceData(list);
                } else {
                    // On a failed reply the previous list stays on screen.
                    showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError(e);
                // The spinner also ends on the error path.
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.text_return)
    public void onViewClicked() {
        finish();
    }
}
