/*
 * Renders TV devices as rows and marks the one the app is currently controlling. A row is marked
 * when it matches the active remote type: 3 with a connected WebOS device, 1 with a connected
 * Samsung device, or 2 with a Roku device and a non-null remote client. Otherwise it is marked
 * only when the Android TV control is connected, the device's service names fit, and its IP equals
 * the stored last-remote IP.
 */
package com.calbetix.tvremote.universal.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.connectsdk.device.ConnectableDevice;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

import app.device.DeviceManager;
import app.util.AppHelper;

import java.util.List;

public class RemoteAdapter extends BaseQuickAdapter<ConnectableDevice, BaseViewHolder> {
    public RemoteAdapter(@Nullable List<ConnectableDevice> data) {
        super(R.layout.item_wifi_device, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ConnectableDevice item) {
        helper.setText(R.id.tv_device_name, item.getFriendlyName());
        TextView tvConnected = helper.getView(R.id.tv_connected);
        ConstraintLayout layout = helper.getView(R.id.cl_device);

        // not connected through the WebOS, Samsung or Roku remote: fall back to the Android TV connection
        if (!(DeviceManager.isConnected() && ChannelFragment.remoteType == 3 && MyApplication.isWebOsTv(item))
                && !(BaseFragment.isConnected() && ChannelFragment.remoteType == 1 && MyApplication.isSamsungDevice(item))
                && !(BaseFragment.remoteClient != null && ChannelFragment.remoteType == 2 && MyApplication.isRokuDevice(item))) {
            // Reached when none of the three remote-type matches hold, for example remoteType 1
            // with a non-Samsung item; without an Android TV connection no such row is marked.
            if (!AndroidTvControl.isConnected()) {
                tvConnected.setVisibility(View.INVISIBLE);
                layout.setSelected(false);
                return;
            }
            // Stored last-remote IP; the empty default means no row can match.
            String preConnectedIp = AppHelper.getString(MyApplication.instance, "now_activity_remote_ip", "");
            String connectedServiceNames = item.getConnectedServiceNames();
            // Service names must equal AndroidTV or AndroidTV2 exactly, so a value such as
            // "AndroidTV, DLNA" fails even when the IP matches.
            if (TextUtils.isEmpty(connectedServiceNames)
                    || !(connectedServiceNames.equals("AndroidTV") || connectedServiceNames.equals("AndroidTV2"))
                    || TextUtils.isEmpty(preConnectedIp)
                    || !preConnectedIp.equals(item.getIpAddress())) {
                tvConnected.setVisibility(View.INVISIBLE);
                layout.setSelected(false);
                return;
            }
        }

        // INVISIBLE in the other branches keeps the row the same size whether or not the marker
        // shows; setSelected puts the container in selected state to match the marker.
        tvConnected.setVisibility(View.VISIBLE);
        layout.setSelected(true);
        int remoteType = ChannelFragment.remoteType;

    }
}
