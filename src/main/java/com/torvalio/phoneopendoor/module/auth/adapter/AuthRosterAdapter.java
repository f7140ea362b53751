/*
 * Binds authorization roster entries to swipe-to-delete rows showing the name, mobile number, role
 * label, validity period and a cancel-authorization label. Every bind sets the role and period
 * labels to the red style and the status label to the blue outlined style, since recycled views
 * may carry other styles. The period text depends on authzType. When a row's sliding view opens,
 * the adapter clears showDel on every entry, sets it on that row and redraws the list. Each bind
 * reapplies the stored flag. Taps on the status label, delete button and row body go to the
 * item-child click listener.
 */
package com.torvalio.phoneopendoor.module.auth.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetAuthRosterListEntity;
import com.torvalio.phoneopendoor.utils.PODUtil;
import com.torvalio.phoneopendoor.widget.SlidingButtonView;

import java.util.List;

public class AuthRosterAdapter extends BaseQuickAdapter<GetAuthRosterListEntity.ListBean, BaseViewHolder> {
    public AuthRosterAdapter(@Nullable List<GetAuthRosterListEntity.ListBean> data) {
        super(R.layout.adapter_auth_roster, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAuthRosterListEntity.ListBean item) {
        View fl = helper.getView(R.id.fl);
        // Makes the row body as wide as the screen on every bind.
        fl.getLayoutParams().width = PODUtil.getScreenWidth(mContext);

        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_phone, item.getId() == null ? "" : item.getId().getMobile());
        TextView tvPeopleType = helper.getView(R.id.tv_people_type);
        TextView tvPeopleTime = helper.getView(R.id.tv_people_time);
        TextView tvAuthStatus = helper.getView(R.id.tv_auth_status);

        tvPeopleType.setBackgroundResource(R.drawable.radius7_1fe64a2e);
        tvPeopleTime.setBackgroundResource(R.drawable.radius7_1fe64a2e);
        tvPeopleType.setTextColor(mContext.getResources().getColor(R.color.color_e64a2e));
        tvPeopleTime.setTextColor(mContext.getResources().getColor(R.color.color_e64a2e));
        tvPeopleType.setText(item.getUserRoleStr());
        tvAuthStatus.setBackgroundResource(R.drawable.radius8_stroke_2eace6);
        tvAuthStatus.setTextColor(mContext.getResources().getColor(R.color.color_2eace6));
        // The status label always reads "取消授权" (cancel authorization), whatever the entry's state.
        tvAuthStatus.setText("取消授权");
        // Types 1 and 2 both show "start-end", e.g. "2020.01.01-2020.02.01" if the dates come in
        // that form. Any other type shows the dateArray string as it is.
        if (item.getAuthzType() == 1) {
            tvPeopleTime.setText(item.getStartDate() + "-" + item.getEndDate());
        } else if (item.getAuthzType() == 2) {
            tvPeopleTime.setText(item.getStartDate() + "-" + item.getEndDate());
        } else {
            tvPeopleTime.setText(item.getDateArray());
        }

        SlidingButtonView sbv = helper.getView(R.id.sbv);
        sbv.setOnShowDel(new SlidingButtonView.OnShowDel() {
            @Override
            public void onDel(boolean open) {
                if (open) {
                    for (GetAuthRosterListEntity.ListBean listBean : getData()) {
                        listBean.setShowDel(false);
                    }
                    // Picks the record by the holder's current position at swipe time.
                    getData().get(helper.getAdapterPosition()).setShowDel(open);
                    notifyDataSetChanged();
                }

            }
        });

        // Restores the row's open or closed state from its flag after recycling.
        sbv.changeDel(item.isShowDel());

        helper.addOnClickListener(R.id.tv_auth_status)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.fl);
    }
}
