/*
 * Shows each ConnectableDevice as a row in the TV device layout, filling the name text with the
 * device's friendly name.
 */
package com.calbetix.tvremote.universal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.connectsdk.device.ConnectableDevice;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import roku.session.ConnectSession;

import java.util.List;

public class TvAdapter extends BaseQuickAdapter<ConnectableDevice, BaseViewHolder> {
    /**
     * Every row inflates item_tv_device, and the given list becomes the base adapter's data.
     */
    public TvAdapter(@Nullable List<ConnectableDevice> data) {
        super(R.layout.item_tv_device, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ConnectableDevice item) {
        item.getFriendlyName();
        ConnectSession remoteClient = BaseFragment.remoteClient;
        helper.setText(R.id.tv_name, item.getFriendlyName());
    }



}
