/*
 * Lists the open-door times of one authorization record, numbering the rows in reverse and showing
 * each formatted creation time.
 */
package com.torvalio.phoneopendoor.module.auth.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetAuthRecordOpenDoorEntity;

import java.util.List;

public class AuthRecordDetailDoorTimeAdapter extends BaseQuickAdapter<GetAuthRecordOpenDoorEntity.ListBean, BaseViewHolder> {
    public AuthRecordDetailDoorTimeAdapter(@Nullable List<GetAuthRecordOpenDoorEntity.ListBean> data) {
        super(R.layout.adapter_auth_record_detail_door_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAuthRecordOpenDoorEntity.ListBean item) {
        // The number counts down from the list size, so with 5 entries the top row shows "5" and
        // the bottom row shows "1".
        helper.setText(R.id.tv_num, String.valueOf(getData().size() - helper.getAdapterPosition()))
                .setText(R.id.tv, TimeUtil.getStringTime(item.getCreateTime()));
    }
}
