/*
 * Renders each village as a card with its name, image and up to three door shortcuts. Tapping a
 * shortcut starts the door-open flow in BottomView for that door's id. convert first hides all
 * three door labels, then shows as many as the door list fills, and sets the v_1 to v_3 views by
 * count. Clicks go straight to BottomView, not through the adapter's click listeners.
 */
package com.torvalio.phoneopendoor.module.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetVillageListEntity;
import com.torvalio.phoneopendoor.utils.ImageUtil;
import com.torvalio.phoneopendoor.widget.BottomView;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<GetVillageListEntity, BaseViewHolder> {

    public MainAdapter(@Nullable List<GetVillageListEntity> data) {
        super(R.layout.adapter_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVillageListEntity item) {
        helper.setText(R.id.tv_card_title, item.getName());
        ImageUtil.setUrl(mContext, item.getImg(), helper.getView(R.id.iv_avatar));

        // Reset on every bind because rows are recycled; without this a card with fewer doors
        // would still show labels left from an earlier card.
        helper.getView(R.id.tv_door1).setVisibility(View.GONE);
        helper.getView(R.id.tv_door2).setVisibility(View.GONE);
        helper.getView(R.id.tv_door3).setVisibility(View.GONE);


        // A null list leaves all three labels hidden, and so does an empty one, since it matches
        // no branch. For example, 2 doors show tv_door1, tv_door2 and all three v_ views, while 5
        // doors show only the first three names and hide v_1.
        if (item.getDoors() != null) {
            if (item.getDoors().size() == 1) {
                helper.getView(R.id.v_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_3).setVisibility(View.GONE);
                helper.getView(R.id.tv_door1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_door1, item.getDoors().get(0).getName());
            } else if (item.getDoors().size() == 2) {
                helper.getView(R.id.v_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_door1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_door1, item.getDoors().get(0).getName());
                helper.getView(R.id.tv_door2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_door2, item.getDoors().get(1).getName());
            } else if (item.getDoors().size() >= 3) {
                helper.getView(R.id.v_1).setVisibility(View.GONE);
                helper.getView(R.id.v_2).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_3).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_door1).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_door1, item.getDoors().get(0).getName());
                helper.getView(R.id.tv_door2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_door2, item.getDoors().get(1).getName());
                helper.getView(R.id.tv_door3).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_door3, item.getDoors().get(2).getName());
            }
        }

        // Each tap makes a new BottomView and passes the door id turned into a string by joining
        // it with "", plus 0 as the third argument. The label is visible only when the list has at
        // least one entry, and a GONE view gets no taps, so get(0) runs only then.
        helper.getView(R.id.tv_door1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BottomView().openDoor(mContext, item.getDoors().get(0).getId() + "", 0, new BottomView.OnOpenDoorListener() {
                    @Override
                    public void onOpen(int i) {

                    }
                });
            }
        });

        // Visible only with two or more doors, so get(1) is reached only when that entry exists.
        helper.getView(R.id.tv_door2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BottomView().openDoor(mContext, item.getDoors().get(1).getId() + "", 0, new BottomView.OnOpenDoorListener() {
                    @Override
                    public void onOpen(int i) {

                    }
                });
            }
        });

        // Visible only with three or more doors, which keeps get(2) within the list.
        helper.getView(R.id.tv_door3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BottomView().openDoor(mContext, item.getDoors().get(2).getId() + "", 0, new BottomView.OnOpenDoorListener() {
                    @Override
                    public void onOpen(int i) {

                    }
                });
            }
        });


    }

}
