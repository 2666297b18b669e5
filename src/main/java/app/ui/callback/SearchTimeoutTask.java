/*
 * Settles the result of a connect-popup search. It works on the static popup views held in
 * BaseFragment, refreshes BaseActivity.devices from MainActivity's sorted list, then picks one of
 * three states. Network is checked before devices, so the list view is hidden while offline, and
 * the adapter gets new data only when devices exist.
 */
package app.ui.callback;

import android.view.View;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.RemoteAdapter;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import ads.analytics.Analytics;
import app.device.AnalyticsEvents;
import common.util.ConnectionHelper;

/**
 * Ends a device search of a tab's connect popup 5 s after it started: the loading view goes, the
 * refresh icon shows, and the popup shows the no-network state, the sorted TVs, or "no device found".
 */
public final class SearchTimeoutTask implements Runnable {
    public final BaseFragment fragment;
    public final RemoteAdapter adapter;

    public SearchTimeoutTask(BaseFragment baseFragment, RemoteAdapter remoteAdapter) {
        this.fragment = baseFragment;
        this.adapter = remoteAdapter;
    }

    @Override
    public void run() {
        // These steps run for every outcome, so the spinner stops and refresh is offered even when
        // the search failed.
        BaseFragment.loadingAnimation.setVisibility(View.INVISIBLE);
        // The list is refreshed even when offline, so BaseActivity.devices holds the latest result
        // whichever branch runs.
        BaseActivity.devices = MainActivity.getSortedDevices();
        BaseFragment.refreshIcon.setVisibility(View.VISIBLE);
        if (!ConnectionHelper.isNetworkAvailable(MyApplication.appContext)) {
            AnalyticsEvents.trackConnectNoWifi();
            BaseFragment.deviceList.setVisibility(View.INVISIBLE);
            BaseFragment.failLayout.setVisibility(View.VISIBLE);
            BaseFragment.tipIcon.setImageResource(R.drawable.ic_gan_tan_hao);
            BaseFragment.failIcon.setImageResource(R.drawable.ic_wifi_disconnected);
            BaseFragment.failText.setText(R.string.wifi_disconnect);
            BaseFragment.tipText.setText(R.string.net_tip);
        } else if (!BaseActivity.devices.isEmpty()) {
            Analytics.logEvent("connect_device_display", "connect_list_display");
            BaseFragment.tipIcon.setImageResource(R.drawable.ic_connect_tip);
            BaseFragment.failLayout.setVisibility(View.INVISIBLE);
            BaseFragment.deviceList.setVisibility(View.VISIBLE);
            BaseFragment.tipText.setText(R.string.make_sure_your_phone_and_device_are_connected_to_the_same_wi_fi_network);
            adapter.setNewData(BaseActivity.devices);
        } else {
            // The network is up but no TV answered: the same fail layout as offline is shown, with
            // the no-device icon and text.
            Analytics.logEvent("connect_device_display", "connect_empty_display");
            BaseFragment.deviceList.setVisibility(View.INVISIBLE);
            BaseFragment.failLayout.setVisibility(View.VISIBLE);
            BaseFragment.tipIcon.setImageResource(R.drawable.ic_connect_tip);
            BaseFragment.failIcon.setImageResource(R.drawable.ic_no_device_found);
            BaseFragment.failText.setText(R.string.no_device_found);
            BaseFragment.tipText.setText(R.string.make_sure_your_phone_and_device_are_connected_to_the_same_wi_fi_network);
        }
    }
}
