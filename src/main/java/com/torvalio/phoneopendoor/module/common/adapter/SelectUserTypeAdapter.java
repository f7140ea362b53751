/*
 * Shows user roles as rows, using the same row layout and styling rules as the type list: the
 * selected role is dark, larger and shows the indicator view. getText and getId report the first
 * selected role in list order, or "" when none is selected, and they depend on the caller keeping
 * each entity's select flag up to date.
 */
package com.torvalio.phoneopendoor.module.common.adapter;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.core.utils.DensityUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetUserRoleEntity;

import java.util.List;

public class SelectUserTypeAdapter extends BaseQuickAdapter<GetUserRoleEntity, BaseViewHolder> {

    /**
     * Returns the selected role's display value, the same string shown in the row.
     */
    public String getText(){
        for (GetUserRoleEntity entity : getData()) {
            if (entity.isSelect())
                return entity.getRoleValue();
        }

        return "";
    }

    /**
     * Concatenating with "" turns roleType into its string form, for example 2 becomes "2".
     */
    public String getId(){
        for (GetUserRoleEntity entity : getData()) {
            if (entity.isSelect())
                return entity.getRoleType() + "";
        }

        return "";
    }


    public SelectUserTypeAdapter(@Nullable List<GetUserRoleEntity> data) {
        super(R.layout.adapter_select_user_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserRoleEntity item) {
        helper.setText(R.id.tv_type, item.getRoleValue());

        // Every styling property is set in both branches so reused rows never carry over the
        // previous item's look.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_22));
            ((TextView) helper.getView(R.id.tv_type)).setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(20));
            helper.getView(R.id.v).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_99));
            ((TextView) helper.getView(R.id.tv_type)).setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(16));
            // INVISIBLE rather than GONE keeps the indicator's space, so unselected rows keep the
            // same height.
            helper.getView(R.id.v).setVisibility(View.INVISIBLE);
        }
    }
}
