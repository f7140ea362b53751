/*
 * Shows a list of image URLs, loading each into the row's image view through ImageUtil.setUrl.
 * MessageDetailAdapter uses it as the nested grid for a notice's pictures.
 */
package com.torvalio.phoneopendoor.module.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvalio.phoneopendoor.R;
import com.torvalio.phoneopendoor.utils.ImageUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageUtil.setUrl(mContext, item, helper.getView(R.id.iv));
    }

}
