package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.connectsdk.device.ConnectableDevice;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;

import ads.analytics.Analytics;
import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdManagerHolder;
import app.ad.click.AdUnitIds;
import app.util.AppHelper;

/**
 * A tap on a TV in a tab's connect popup: the TV becomes the fragment's pendingDevice and its IP is
 * stored, then RateOnceAction closes the popup and connects it (after ad set adSet7 for free users),
 * asking once for a rating first.
 */
public final class DeviceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BaseFragment fragment;

    public DeviceItemClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops the previous session before a new device is chosen.
        BaseFragment.remoteClient = null;
        Analytics.logEvent("connect_select_a_device");
        ConnectableDevice device = (ConnectableDevice) adapter.getData().get(position);
        AppHelper.putString(MyApplication.appContext, "last_connect_ip", device.getIpAddress());
        AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", device.getIpAddress());
        RemoteFragment.pendingSuccessReport = true;
        fragment.pendingDevice = device;
        RateOnceAction action = new RateOnceAction(fragment,
                AppHelper.getBoolean(MyApplication.appContext, "click_remote_rate", false),
                AppHelper.getBoolean(MyApplication.appContext, "rate", false));
        if (BaseFragment.shouldShowInterstitial() || !fragment.isAdded()) {
            action.onAdClosed();
        } else {
            AdManagerHolder.getInstance();
            AdConfig.getInstance().showAd(fragment.requireActivity(), AdUnitIds.adSet7, action);
        }
    }
}
