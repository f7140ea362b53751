/*
 * Shows a list of doors whose selected state is kept on each DoorsBean. convert highlights
 * selected rows, and getText and getIds summarise the current selection in list order for the
 * caller.
 */
package com.torvalio.phoneopendoor.module.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;

import java.util.List;

public class SelectDoorAdapter extends BaseQuickAdapter<GetVillageListEntity.DoorsBean, BaseViewHolder> {


    /**
     * Joins selected names, each followed by a space, so two selected doors "A" and "B" give "A B
     * " with a trailing space; nothing selected gives "".
     */
    public String getText() {
        StringBuffer sb = new StringBuffer();
        for (GetVillageListEntity.DoorsBean bean : getData()) {
            if (bean.isSelect())
                sb.append(bean.getName() + " ");
        }

        return sb.toString();
    }

    /**
     * Builds comma-separated ids: selected ids 3 and 7 give "3,7," and then "3,7" once the last
     * character is removed; nothing selected gives "".
     */
    public String getIds() {
        StringBuffer sb = new StringBuffer();
        for (GetVillageListEntity.DoorsBean bean : getData()) {
            if (bean.isSelect())
                sb.append(bean.getId() + ",");
        }
        // drop the trailing comma
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    public SelectDoorAdapter(@Nullable List<GetVillageListEntity.DoorsBean> data) {
        super(R.layout.adapter_select_door, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVillageListEntity.DoorsBean item) {
        helper.setText(R.id.tv_door, item.getName());

        if (item.isSelect()) {
            helper.getView(R.id.tv_door).setBackgroundResource(R.drawable.radius8_57bceb);
        } else {
            // The unselected branch resets the background because row views are reused; without
            // it, a recycled row would keep the highlight.
            helper.getView(R.id.tv_door).setBackgroundColor(mContext.getResources().getColor(R.color.color_ff));
        }

    }
}
