/*
 * Renders the user roles as selectable chips, with white text on a blue rounded background when
 * selected and dark text on white otherwise. getCurrentUserRole reads the selection back as a role
 * type string.
 */
package com.torvalio.phoneopendoor.module.auth.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetUserRoleEntity;

import java.util.List;

public class AuthRosterTypeAdapter extends BaseQuickAdapter<GetUserRoleEntity, BaseViewHolder> {
    public AuthRosterTypeAdapter(@Nullable List<GetUserRoleEntity> data) {
        super(R.layout.adapter_auth_roster_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserRoleEntity item) {
        helper.setText(R.id.tv_type, item.getRoleValue());
        // Both branches set text color and background, so a recycled chip never keeps the other
        // state's look.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_ff));
            helper.getView(R.id.tv_type).setBackgroundResource(R.drawable.radius12_2eace6);
        } else {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_33));
            helper.getView(R.id.tv_type).setBackgroundColor(mContext.getResources().getColor(R.color.color_ff));
        }
    }

    /**
     * Returns the roleType of the first selected entry as a string, e.g. 2 gives "2". Returns ""
     * when no entry is selected.
     */
    public String getCurrentUserRole() {
        for (GetUserRoleEntity getUserRoleEntity : getData()) {
            if (getUserRoleEntity.isSelect()) {
                return getUserRoleEntity.getRoleType() + "";
            }
        }
        return "";
    }
}
