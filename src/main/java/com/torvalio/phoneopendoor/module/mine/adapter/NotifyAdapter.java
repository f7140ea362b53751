/*
 * Binds each notice to one adapter_notify row with avatar, name, time, text and a nine-grid of
 * images. The avatar and name come from the signed-in user through UserUtil, not from the notice.
 * Only the time, the content and the image URLs are read from the item.
 */
package com.torvalio.phoneopendoor.module.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.core.utils.TimeUtil;
import com.torvalio.core.utils.UserUtil;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.data.model.GetMyNoticeEntity;
import com.torvalio.phoneopendoor.utils.ImageUtil;
import com.torvalio.phoneopendoor.widget.nine.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

public class NotifyAdapter extends BaseQuickAdapter<GetMyNoticeEntity, BaseViewHolder> {

    public NotifyAdapter(@Nullable List<GetMyNoticeEntity> data) {
        super(R.layout.adapter_notify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyNoticeEntity item) {
        ImageUtil.setHeadImgUrl(mContext, UserUtil.getHeadImg(), helper.getView(R.id.civ_avatar));
        // Falls back to the phone number when the nickname is empty or null.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(UserUtil.getNickname()) ? UserUtil.getTel() : UserUtil.getNickname())
                .setText(R.id.tv_time, TimeUtil.getStringDate(item.getCreateTime()))
                .setText(R.id.tv_content, item.getContent());
        // A fresh URL list is built on each bind, in the notice's image order; a notice with no
        // images passes an empty list.
        List<String> list = new ArrayList<>();
        for (GetMyNoticeEntity.ImgsBean bean : item.getImgs()) {
            list.add(bean.getImgUrl());
        }
        ((NineGridTestLayout) helper.getView(R.id.layout_nine_grid)).setUrlList(list);
        ((NineGridTestLayout) helper.getView(R.id.layout_nine_grid)).setIsShowAll(true);
    }
}
