/*
 * Shows door authorization records as swipe-to-delete rows, one record per row. Each row shows the
 * user name, the authorizing user's name, the formatted creation time and the record's door names
 * joined with "、". When a row's sliding view reports that it opened, the adapter clears the
 * showDel flag on every record, sets it on that row's record and redraws the list. Each bind then
 * reapplies the flag to the row's SlidingButtonView. Taps on the delete button and the row body go
 * to the adapter's item-child click listener.
 */
package com.torvalio.phoneopendoor.module.auth.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetDoorAuthzRecordEntity;
import com.torvalio.phoneopendoor.utils.PODUtil;
import com.torvalio.phoneopendoor.widget.SlidingButtonView;

import java.util.List;

public class AuthRecordAdapter extends BaseQuickAdapter<GetDoorAuthzRecordEntity, BaseViewHolder> {
    public AuthRecordAdapter(@Nullable List<GetDoorAuthzRecordEntity> data) {
        super(R.layout.adapter_auth_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDoorAuthzRecordEntity item) {
        View ll = helper.getView(R.id.ll);
        // Stretches the row body to the full screen width on every bind, whatever the sliding
        // container measured.
        ll.getLayoutParams().width = PODUtil.getScreenWidth(mContext);

        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_auth_people, item.getAuthzUserName())
                .setText(R.id.tv_time, TimeUtil.getStringTime(item.getCreateTime()));
        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll);

        StringBuffer sb = new StringBuffer();
        List<GetDoorAuthzRecordEntity.DoorArrayBean> doorArray = item.getDoorArray();
        for (GetDoorAuthzRecordEntity.DoorArrayBean doorArrayBean : doorArray) {
            sb.append(doorArrayBean.getDoorName()).append("、");
        }
        // Drops the separator left after the last name, so doors A and B give "A、B" instead of
        // "A、B、". An empty door list leaves the text "".
        if (sb.length() > 0) {
            sb = new StringBuffer(sb.substring(0, sb.length() - 1));
        }
        helper.setText(R.id.tv_door, sb.toString());

        SlidingButtonView sbv = helper.getView(R.id.sbv);
        sbv.setOnShowDel(new SlidingButtonView.OnShowDel() {
            @Override
            public void onDel(boolean open) {
                if (open) {
                    for (GetDoorAuthzRecordEntity record : getData()) {
                        record.setShowDel(false);
                    }
                    // Looks up the record by the holder's position when the swipe happens, not the
                    // item captured at bind time.
                    getData().get(helper.getAdapterPosition()).setShowDel(open);
                    notifyDataSetChanged();
                }

            }
        });
        // Reapplies the stored open or closed state, because a recycled view may still show the
        // previous row's state.
        sbv.changeDel(item.isShowDel());
    }
}
