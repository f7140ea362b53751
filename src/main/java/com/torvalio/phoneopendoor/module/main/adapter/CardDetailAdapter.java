/*
 * Renders each door of a village as a row showing its name and an open button whose label,
 * background and text colour follow the door's open flag. Button taps are registered as child
 * clicks, so the screen that owns the adapter handles them through its child-click listener.
 */
package com.torvalio.phoneopendoor.module.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;

import java.util.List;

public class CardDetailAdapter extends BaseQuickAdapter<GetVillageListEntity.DoorsBean, BaseViewHolder> {

    public CardDetailAdapter(@Nullable List<GetVillageListEntity.DoorsBean> data) {
        super(R.layout.adapter_card_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVillageListEntity.DoorsBean item) {
        // Registering here makes taps on tv_open reach the adapter's item-child click callback
        // along with this row's position.
        helper.addOnClickListener(R.id.tv_open);
        helper.setText(R.id.tv_door, item.getName());
        helper.setText(R.id.tv_open, item.isOpen() ? "已开" : "开门");


        // Both branches set the background and colour, so a recycled row never keeps the other
        // state's styling.
        if (item.isOpen()) {
            helper.getView(R.id.tv_open).setBackgroundResource(R.drawable.radius18_ea);
            helper.setTextColor(R.id.tv_open, mContext.getResources().getColor(R.color.color_99));
        } else {
            helper.getView(R.id.tv_open).setBackgroundResource(R.drawable.radius18_2eace6);
            helper.setTextColor(R.id.tv_open, mContext.getResources().getColor(R.color.color_ff));
        }

    }
}
