/*
 * Shows each ChannelItem as a rounded icon image loaded with Glide from a URL derived from the
 * adapter's base URL and the item's id.
 */
package com.calbetix.tvremote.universal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.view.CustomRoundAngleImageView;
import app.util.AppHelper;
import channel.model.ChannelItem;

import java.util.List;

public class ChannelAdapter extends BaseQuickAdapter<ChannelItem, BaseViewHolder> {
    /**
     * Public and mutable; a new value only affects rows bound after the change.
     */
    public String baseUrl;

    public ChannelAdapter(@Nullable List<ChannelItem> data,String baseUrl) {
        super(R.layout.item_channel, data);
        this.baseUrl = baseUrl;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelItem item) {
        CustomRoundAngleImageView iv = helper.getView(R.id.iv_channel);
        // The icon URL is built from the baseUrl fixed at construction plus the channel's id.
        String url = AppHelper.buildIconUrl(baseUrl,item.id);
        // Glide.with(mContext) ties the request to the lifecycle of the adapter's context.
        Glide.with(mContext).load(url).into(iv);
    }
}
