/*
 * Shows SelectTypeEntity options as rows, styled by each entity's own select flag. Selected rows
 * get a dark colour, larger text and a visible indicator view; unselected rows are grey and
 * smaller, and the indicator is hidden. Nothing here changes the flags, so the caller must set
 * them and refresh the list before getText or getExtra reflect a new choice.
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
import com.torvalio.phoneopendoor.data.model.SelectTypeEntity;

import java.util.List;

/**
 * Treated as single choice: getText and getExtra return the first selected entry's values, or ""
 * when nothing is selected.
 */
public class SelectTypeAdapter extends BaseQuickAdapter<SelectTypeEntity, BaseViewHolder> {

    /**
     * Walks the data in order and stops at the first selected entity, so if several are flagged
     * only the earliest one counts.
     */
    public String getText(){
        for (SelectTypeEntity entity :getData()) {
            if (entity.isSelect())
                return entity.getText();
        }

        return "";
    }

    /**
     * Same first-match rule as getText, returning the entity's extra value instead of its text.
     */
    public String getExtra(){
        for (SelectTypeEntity entity :getData()) {
            if (entity.isSelect())
                return entity.getExtra();
        }

        return "";
    }


    public SelectTypeAdapter(@Nullable List<SelectTypeEntity> data) {
        super(R.layout.adapter_select_user_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTypeEntity item) {
        // Both branches set the colour, size and indicator, because a reused row view would
        // otherwise keep the previous item's styling.
        helper.setText(R.id.tv_type, item.getText());

        if (item.isSelect()) {
            // The size is converted from dp to px and applied with COMPLEX_UNIT_PX, so 20 and 16
            // behave as dp values on every screen density.
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_22));
            ((TextView) helper.getView(R.id.tv_type)).setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(20));
            helper.getView(R.id.v).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_99));
            ((TextView) helper.getView(R.id.tv_type)).setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(16));
            // INVISIBLE keeps the indicator's layout space, so rows do not change size when the
            // selection moves.
            helper.getView(R.id.v).setVisibility(View.INVISIBLE);
        }
    }
}
