/*
 * Shows the user's village cards in a pull-to-refresh list and reloads them when a
 * RefreshVillageListEvent arrives, for example after CardDetailActivity saves a new background.
 * The first load, every pull and every event all go through getList. getList asks for the village
 * list with "0", replaces the list on success and stops the spinner either way. A card tap opens
 * CardDetailActivity with that village, and the message icon opens MessageActivity.
 */
package com.torvalio.phoneopendoor.module.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torvalio.core.utils.IntentUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.village.VillageApi;
import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;
import com.torvalio.phoneopendoor.event.MessageEvent;
import com.torvalio.phoneopendoor.event.RefreshVillageListEvent;
import com.torvalio.phoneopendoor.module.BaseFragment;
import com.torvalio.phoneopendoor.module.main.CardDetailActivity;
import com.torvalio.phoneopendoor.module.main.MessageActivity;
import com.torvalio.phoneopendoor.module.main.adapter.MainAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home page: the user's village cards, reloaded on pull and on RefreshVillageListEvent.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays null until init runs; onEvent relies on this to skip events that arrive early.
     */
    private MainAdapter adapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        adapter = new MainAdapter(new ArrayList<GetVillageListEntity>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        // The card opens the village card screen; door labels open doors themselves.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // CardDetailActivity reads this village back from "data", so the key and the type
                // must match what it expects.
                bundle.putSerializable("data", adapter.getData().get(position));
                IntentUtil.startActivity(getActivity(), CardDetailActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
        // Fires onRefresh, so the first load takes the same path as a pull.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        // The host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        VillageApi.getVillageList("0", (RxAppCompatActivity) getActivity(), new HttpOnNextListener<List<GetVillageListEntity>>() {
            @Override
            public void onNext(List<GetVillageListEntity> list, int code, String msg, String flag) {
                // Finished before the code check, so the spinner also stops when a reply fails.
                refreshLayout.finishRefresh();
                if (code == 0) {
                    // The whole list is swapped, so changed cards show without duplicates.
                    adapter.replaceData(list);
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError(e);
                // Network errors also end the spinner, after the error is shown.
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.iv_message)
    public void onViewClicked() {
        IntentUtil.startActivity(getActivity(), MessageActivity.class);
    }

    /**
     * Every MessageEvent arrives on the main thread; only a RefreshVillageListEvent causes a
     * reload.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Before init there is no list yet; init loads it anyway.
        if (event instanceof RefreshVillageListEvent && adapter != null) {
            getList();
        }
    }
}
