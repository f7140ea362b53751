/*
 * Renders the FAQ as a two-level expandable list: type 0 rows show a question and toggle their
 * children, and type 1 rows show an answer. Each item's type selects which of the two layouts
 * registered in the constructor is inflated. convert casts on that same type, so type 0 items must
 * be HelpLev0Entity and type 1 items HelpLev1Entity.
 */
package com.torvalio.phoneopendoor.module.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.HelpLev0Entity;
import com.torvalio.phoneopendoor.data.model.HelpLev1Entity;

import java.util.List;

public class HelpAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match the item types the entities report.
     */
    private final int TYPE_LEVEL_0 = 0;
    private final int TYPE_LEVEL_1 = 1;

    public HelpAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_0, R.layout.adapter_help_lev_0);
        addItemType(TYPE_LEVEL_1, R.layout.adapter_help_lev_1);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final HelpLev0Entity entityLev0 = (HelpLev0Entity) item;
                // The icon reflects the expanded state at the time the row is bound.
                if (entityLev0.isExpanded()) {
                    helper.getView(R.id.iv).setBackgroundResource(R.mipmap.quanbu_icon);
                } else {
                    helper.getView(R.id.iv).setBackgroundResource(R.mipmap.shouhui_icon);
                }
                // The listener is set again on every bind because holders are reused for different
                // rows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing rows above shifts it.
                        int pos = helper.getAdapterPosition();
                        if (entityLev0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                helper.setText(R.id.tv_content, entityLev0.getQus());
                break;
            case TYPE_LEVEL_1:
                HelpLev1Entity entity = (HelpLev1Entity) item;
                helper.setText(R.id.tv_content, entity.getAns());
                break;
        }
    }
}
