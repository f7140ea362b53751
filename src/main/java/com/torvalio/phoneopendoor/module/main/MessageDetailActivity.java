/*
 * Shows one notice, passed in through the base bundle under "data", as a single-row list inside
 * the shared recycler layout with a title bar. initView reads the entity, wraps it in a
 * one-element list and hands it to MessageDetailAdapter, which draws the notice's time, text and
 * image grid. The return text closes the screen.
 */
package com.torvalio.phoneopendoor.module.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetNoticeEntity;
import com.torvalio.phoneopendoor.module.BaseActivity;
import com.torvalio.phoneopendoor.module.main.adapter.MessageDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {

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

    /**
     * Read from the bundle in initView; if another type is stored under "data", the cast throws.
     */
    private GetNoticeEntity entity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initView() {
        textTitle.setText("通知消息");

        entity = (GetNoticeEntity) baseBundle.getSerializable("data");

        // The adapter starts empty, and replaceData then supplies the one-item list, so the list
        // holds exactly one row.
        MessageDetailAdapter adapter = new MessageDetailAdapter(new ArrayList<>());
        List<GetNoticeEntity> datas = new ArrayList<>();
        datas.add(entity);
        adapter.replaceData(datas);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.text_return)
    public void onClick() {
        finish();
    }
}
