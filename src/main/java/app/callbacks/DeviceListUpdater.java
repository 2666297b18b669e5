/*
 * Shows the discovered devices: it logs the list display, hides the failure panel, reveals the
 * device list, sets the same-network tip, and loads BaseActivity.devices into the adapter.
 */
package app.callbacks;

import android.view.View;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.RemoteAdapter;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;

import ads.analytics.Analytics;

/**
 * Runnable for pushing connected device to list
 */
public final class DeviceListUpdater implements Runnable {

    /**
     * Recycler view adapter
     */
    public final RemoteAdapter adapter;

    /**
     * Invocation method
     */
    @Override
    public final void run() {
        RemoteAdapter adapter = this.adapter;
        boolean sharedeventTracker = BaseActivity.adviceEnabled;
        Analytics.logEvent("connect_device_display", "connect_list_display");
        BaseActivity.tipIcon.setImageResource(R.drawable.ic_connect_tip);
        // Hidden with INVISIBLE, so the panel keeps its layout space.
        BaseActivity.failLayout.setVisibility(View.INVISIBLE);
        BaseActivity.deviceList.setVisibility(View.VISIBLE);
        BaseActivity.tipText.setText(R.string.make_sure_your_phone_and_device_are_connected_to_the_same_wi_fi_network);
        // Uses BaseActivity.devices as it is at run time, so the adapter gets whatever list was
        // stored last, such as the sorted list from ConnectionStatusUpdater.
        adapter.setNewData(BaseActivity.devices);
    }

    /**
     * @param adapter Recycler adapter
     */
    public DeviceListUpdater(RemoteAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
