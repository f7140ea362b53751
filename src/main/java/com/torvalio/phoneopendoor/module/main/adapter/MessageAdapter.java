/*
 * Lists notices; each row shows the notice text and its creation time formatted by
 * TimeUtil.getStringDate. Rows have no click handling of their own.
 */
package com.torvalio.phoneopendoor.module.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetNoticeEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<GetNoticeEntity, BaseViewHolder> {

    public MessageAdapter(@Nullable List<GetNoticeEntity> data) {
        super(R.layout.adapter_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetNoticeEntity item) {
        // setText returns the holder, which lets the two calls chain on one statement.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, TimeUtil.getStringDate(item.getCreateTime()));
    }
}
