/*
 * Lists each HistoryBean as a row showing its address, with a paste button per row.
 */
package com.calbetix.tvremote.universal.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.bean.HistoryBean;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {

    public HistoryAdapter(List<HistoryBean> data) {
        super(R.layout.item_history,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HistoryBean item) {
        helper.setText(R.id.tv_address,item.getAddress());
        // Taps on history_paste reach the adapter's child-click listener, which receives this
        // row's position.
        helper.addOnClickListener(R.id.history_paste);
    }
}
