/*
 * Lists Bluetooth search results, one row per SearchResult, showing name, address and signal
 * strength as three lines of text in the row's tv view.
 */
package com.torvalio.phoneopendoor.module.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.inuker.bluetooth.library.search.SearchResult;
import com.torvalio.phoneopendoor.R;

import java.util.List;

public class BluetoothAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {

    public BluetoothAdapter(@Nullable List<SearchResult> data) {
        super(R.layout.adapter_bluetooth, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {
        StringBuilder sb = new StringBuilder();
        sb.append("蓝牙name: ").append(item.getName()).append("\n");
        sb.append("蓝牙address: ").append(item.getAddress()).append("\n");
        // rssi is read as a field and formatted with %d, which requires an integer type; the label
        // text is fixed and only the number changes.
        sb.append(String.format("蓝牙rssi: %d", item.rssi));
        helper.setText(R.id.tv, sb.toString());
    }
}
