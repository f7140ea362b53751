/*
 * Shows the days of the week as round toggles, filled blue with white text when selected and
 * blue-outlined with blue text otherwise. getSelectDayForWeek reads the selected days back as a
 * comma-terminated list of their extra values.
 */
package com.torvalio.phoneopendoor.module.auth.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.SelectTypeEntity;

import java.util.List;

public class WeekAuthAdapter extends BaseQuickAdapter<SelectTypeEntity, BaseViewHolder> {
    public WeekAuthAdapter(@Nullable List<SelectTypeEntity> data) {
        super(R.layout.adapter_week_auth, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTypeEntity item) {
        // Each bind sets the text, background and color together, so a recycled toggle shows only
        // the current item's state.
        TextView view = helper.getView(R.id.tv);
        view.setText(item.getText());
        if (item.isSelect()) {
            view.setBackgroundResource(R.drawable.oval_2eace6);
            view.setTextColor(mContext.getResources().getColor(R.color.color_ff));
        } else {
            view.setBackgroundResource(R.drawable.oval_stroke_2eace6);
            view.setTextColor(mContext.getResources().getColor(R.color.color_2eace6));
        }
    }

    /**
     * Joins getExtra of each selected day, each followed by a comma, in list order, e.g. "1,3,";
     * returns "" when none is selected.
     */
    public String getSelectDayForWeek() {
        StringBuffer sb = new StringBuffer();
        for (SelectTypeEntity selectTypeEntity : getData()) {
            if (selectTypeEntity.isSelect()) {
                sb.append(selectTypeEntity.getExtra()).append(",");
            }
        }
        if (sb.length() > 0) {
            sb.substring(0, sb.length());
        }
        return sb.toString();
    }
}
