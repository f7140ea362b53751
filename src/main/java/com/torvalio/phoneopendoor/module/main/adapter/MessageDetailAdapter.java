/*
 * Renders one notice per row with its time, its text and a three-column grid of its images. For
 * each bound row, convert collects the image URLs from the notice's image beans and gives them to
 * a new nested ImageAdapter.
 */
package com.torvalio.phoneopendoor.module.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetNoticeEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends BaseQuickAdapter<GetNoticeEntity, BaseViewHolder> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv)
    RecyclerView rv;

    public MessageDetailAdapter(@Nullable List<GetNoticeEntity> data) {
        super(R.layout.adapter_message_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetNoticeEntity item) {
        // This row uses TimeUtil.getStringTime, while the notice list rows use getStringDate.
        helper.setText(R.id.tv_time, TimeUtil.getStringTime(item.getCreateTime()));
        helper.setText(R.id.tv_content, item.getContent());

        // A new adapter and layout manager on each bind replace whatever a recycled row held, so
        // old images never appear under a new notice.
        ImageAdapter adapter = new ImageAdapter(new ArrayList<>());
        List<String> datas = new ArrayList<>();
        for (GetNoticeEntity.ImgsBean imgsBean : item.getImgs()) {
            datas.add(imgsBean.getImgUrl());
        }
        adapter.replaceData(datas);
        RecyclerView rv = helper.getView(R.id.rv);
        // Three columns, so seven images fill rows of 3, 3 and 1.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(adapter);
    }
}
