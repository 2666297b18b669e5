/*
 * Runnable that ends a device scan on screen. It hides the loading view, stores the sorted devices
 * in the shared BaseActivity.devices, and shows the refresh button. It then picks one of three
 * states: without a network it shows a Wi-Fi failure panel, with a non-empty list it hands the
 * list to DeviceListUpdater on the UI thread, and with an empty list it shows a no-device panel
 * with a same-network tip. Every view it touches is a static field of BaseActivity, so those
 * fields must be set before this runs.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.RemoteAdapter;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import java.util.Objects;

import ads.analytics.Analytics;
import app.device.AnalyticsEvents;
import common.util.ConnectionHelper;
import roku.session.ConnectSession;

public final class ConnectionStatusUpdater implements Runnable {

    /**
     * Activity subject
     */
    public final BaseActivity activity;

    /**
     * Recycler adapter
     */
    public final RemoteAdapter adapter;

    @Override
    public final void run() {
        Activity activity = this.activity;
        RemoteAdapter adapter = this.adapter;
        Objects.requireNonNull(activity);
        BaseActivity.loadingView.setVisibility(View.INVISIBLE);
        // The list is replaced before the network check, so it is refreshed even when the Wi-Fi
        // failure panel is shown.
        BaseActivity.devices = MainActivity.getSortedDevices();
        BaseActivity.refreshButton.setVisibility(View.VISIBLE);
        if (!ConnectionHelper.isNetworkAvailable(activity)) {
            AnalyticsEvents.trackConnectNoWifi();
            BaseActivity.failLayout.setVisibility(View.VISIBLE);
            BaseActivity.tipIcon.setImageResource(R.drawable.ic_gan_tan_hao);
            BaseActivity.failIcon.setImageResource(R.drawable.ic_wifi_disconnected);
            BaseActivity.failText.setText(R.string.wifi_disconnect);
            BaseActivity.tipText.setText(R.string.net_tip);
        } else {
            if (!BaseActivity.devices.isEmpty()) {
                // DeviceListUpdater reads BaseActivity.devices itself, so it shows the list stored
                // just above.
                activity.runOnUiThread(new DeviceListUpdater(adapter));
                int deviceCount = BaseActivity.devices.size();
            } else {
                Analytics.logEvent("connect_device_display", "connect_empty_display");
                BaseActivity.failLayout.setVisibility(View.VISIBLE);
                BaseActivity.tipIcon.setImageResource(R.drawable.ic_connect_tip);
                BaseActivity.failIcon.setImageResource(R.drawable.ic_no_device_found);
                BaseActivity.failText.setText(R.string.no_device_found);
                BaseActivity.tipText.setText(R.string.make_sure_your_phone_and_device_are_connected_to_the_same_wi_fi_network);
            }
        }

        ConnectSession sessions = BaseFragment.remoteClient;
    }

    /**
     * @param activity Activity
     * @param adapter Recycler adapter
     */
    public ConnectionStatusUpdater(BaseActivity activity, RemoteAdapter adapter) {
        super();
        this.activity = activity;
        this.adapter = adapter;
    }
}
