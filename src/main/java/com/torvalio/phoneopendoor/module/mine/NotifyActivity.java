/*
 * Shows the user's notices in a vertical list. initView sets the title, attaches an empty
 * NotifyAdapter and then asks MineApi.getMyNotice for the notices. A result code of 0 replaces the
 * adapter's data. Any other code only shows the server's message as a toast, and a request error
 * goes to showError. Tapping return finishes the activity.
 */
package com.torvalio.phoneopendoor.module.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.api.mine.MineApi;
import com.torvalio.phoneopendoor.data.model.GetMyNoticeEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.mine.adapter.NotifyAdapter;
import com.vpclub.network.retrofit.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的通知: the notices the user published, with their image grids.
 */
public class NotifyActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private NotifyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initView() {
        textTitle.setText("我的通知");
        // The adapter starts empty, so the list is attached and shown before the request answers.
        adapter = new NotifyAdapter(new ArrayList<GetMyNoticeEntity>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        MineApi.getMyNotice(this, new HttpOnNextListener<List<GetMyNoticeEntity>>() {
            @Override
            public void onNext(List<GetMyNoticeEntity> list, int code, String msg, String flag) {
                // Only code 0 counts as success; for any other code the list keeps whatever it
                // showed before.
                if (code == 0) {
                    adapter.replaceData(list);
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
    }

    @OnClick(R.id.text_return)
    public void onViewClicked() {
        finish();
    }
}
