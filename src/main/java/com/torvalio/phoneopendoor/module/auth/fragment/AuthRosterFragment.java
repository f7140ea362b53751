/*
 * Shows the list of door-open authorizations, filtered by a horizontal bar of user roles and by an
 * optional search key. init wires both lists, then starts a pull-to-refresh and a request for the
 * roles. Every path that changes the filter ends in getList: a role tap, a search event, clearing
 * the search, a refresh event, or revoking an entry. getList reads the selected role from
 * typeAdapter and the key field, then replaces the list. Row taps and the footer open
 * AddAuthActivity, with or without the tapped entry.
 */
package com.torvalio.phoneopendoor.module.auth.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.torvalio.phoneopendoor.data.model.GetAuthRosterListEntity;
import com.torvalio.phoneopendoor.data.model.GetUserRoleEntity;
import com.torvalio.phoneopendoor.event.MessageEvent;
import com.torvalio.phoneopendoor.event.RefreshAuthListEvent;
import com.torvalio.phoneopendoor.event.SearchListEvent;
import com.torvalio.phoneopendoor.module.BaseFragment;
import com.torvalio.phoneopendoor.module.auth.AddAuthActivity;
import com.torvalio.phoneopendoor.module.auth.adapter.AuthRosterAdapter;
import com.torvalio.phoneopendoor.module.auth.adapter.AuthRosterTypeAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthRosterFragment extends BaseFragment {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.fl_delete_search)
    FrameLayout flDeleteSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AuthRosterTypeAdapter typeAdapter;
    private AuthRosterAdapter authAdapter;
    /**
     * Current search text: null until a search event arrives, and set to an empty string when the
     * search is cleared.
     */
    private String key;
    public static AuthRosterFragment newInstance() {
        return new AuthRosterFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_roster;
    }

    @Override
    protected void init() {
        typeAdapter = new AuthRosterTypeAdapter(new ArrayList<GetUserRoleEntity>());
        rvType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvType.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.color_ff)
                        .size(DensityUtil.dip2px(22))
                        .build());
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one role selected: every flag is cleared, the tapped one is set,
                // the bar redraws, and the list reloads with the new role.
                for (GetUserRoleEntity entity : typeAdapter.getData()) {
                    entity.setSelect(false);
                }
                typeAdapter.getData().get(position).setSelect(true);
                typeAdapter.notifyDataSetChanged();
                getList();
            }
        });
        authAdapter = new AuthRosterAdapter(new ArrayList<GetAuthRosterListEntity.ListBean>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(authAdapter);
        authAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both the delete control and the status control revoke access for the row's
                    // mobile number. On code 0 the list reloads so the revoked entry disappears;
                    // any other code shows the server message.
                    case R.id.tv_delete:
                    case R.id.tv_auth_status:
                        AuthApi.unauthUserOpenDoor(authAdapter.getData().get(position).getId().getMobile(), (RxAppCompatActivity) getActivity(), new HttpOnNextListener() {
                            @Override
                            public void onNext(Object o, int code, String msg, String error) {
                                if (code == 0) {
                                    showToast("取消授权成功");
                                    getList();
                                } else {
                                    showToast(msg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showError(e);
                            }
                        });
                        break;
                    // Tapping the row body opens AddAuthActivity with the whole entry under
                    // "data", so that screen starts from this entry.
                    case R.id.fl:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", authAdapter.getData().get(position));
                        IntentUtil.startActivity(getActivity(), AddAuthActivity.class, bundle);
                        break;
                }
            }
        });

        // The footer is inflated without a parent and opens AddAuthActivity with no bundle, unlike
        // a row tap.
        View foot = LayoutInflater.from(getActivity()).inflate(R.layout.layout_auth_foot, null);
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startActivity(getActivity(), AddAuthActivity.class);
            }
        });
        authAdapter.addFooterView(foot);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
        // autoRefresh fires the refresh listener, so the first list load and the role load run
        // side by side. Nothing here fixes which response arrives first.
        refreshLayout.autoRefresh();
        getUserRoleTypeList();
    }

    /***
     * 获取用户角色列表
     */
    private void getUserRoleTypeList() {
        AuthApi.getUserRoleList((RxAppCompatActivity) getActivity(), new HttpOnNextListener<List<GetUserRoleEntity>>() {
            @Override
            public void onNext(List<GetUserRoleEntity> getUserRoleEntities, int code, String msg, String error) {
                // On a non-zero code nothing happens, so the role bar keeps its current data,
                // which is empty right after init.
                if (code == 0) {
                    //获取角色列表排序
                    Collections.sort(getUserRoleEntities, new Comparator<GetUserRoleEntity>() {
                        @Override
                        public int compare(GetUserRoleEntity left, GetUserRoleEntity right) {
                            // Sorts ascending by orderNo. For example, orderNo 3 against 1 gives
                            // 2, which maps to 1, so the entry with 1 comes first. The mapping
                            // clamps any difference to -1, 0 or 1.
                            int result = left.getOrderNo() - right.getOrderNo();
                            if (result > 0) {
                                return 1;
                            } else if (result < 0) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    // A first entry built from -1, "全部" and true goes to index 0 after the sort,
                    // so the order numbers cannot move it.
                    getUserRoleEntities.add(0, new GetUserRoleEntity(-1, "全部", true));
                    typeAdapter.replaceData(getUserRoleEntities);
                }
            }
        });
    }

    private void getList() {
        // The filter is read when the call starts, so each request uses the role selected and the
        // key stored at that moment.
        AuthApi.getAuthRosterList(typeAdapter.getCurrentUserRole(), key, (RxAppCompatActivity) getActivity(), new HttpOnNextListener<GetAuthRosterListEntity>() {
            @Override
            public void onNext(GetAuthRosterListEntity getAuthRosterListEntity, int code, String msg, String error) {
                // The refresh indicator stops on both the response path and the error path,
                // whatever the code.
                refreshLayout.finishRefresh();
                if (code == 0) {
                    authAdapter.replaceData(getAuthRosterListEntity.getList());
                } else {
                    showToast(msg);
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

    /**
     * Leaves search mode. It shows the role bar again, hides the clear button, sets key to an
     * empty string and reloads with the selected role.
     */
    @OnClick(R.id.fl_delete_search)
    public void onViewClicked() {
        rvType.setVisibility(View.VISIBLE);
        flDeleteSearch.setVisibility(View.GONE);
        key = "";
        tvSearch.setText(key);
        getList();
    }

    /**
     * The two checks run independently. A refresh event reloads with the current filter. A search
     * event applies only when its current item is 0; it then hides the role bar, shows the clear
     * button and reloads with the event's key.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event instanceof RefreshAuthListEvent) {
            getList();
        }
        if (event instanceof SearchListEvent) {
            int currentItem = ((SearchListEvent) event).getCurrentItem();
            if (currentItem == 0) {
                rvType.setVisibility(View.GONE);
                flDeleteSearch.setVisibility(View.VISIBLE);
                key = ((SearchListEvent) event).getKey();
                tvSearch.setText(key);
                getList();
            }
        }
    }
}
