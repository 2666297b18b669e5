/*
 * Handles a tap on a device in the list. It clears the shared remote client, logs the pick, saves
 * the device IP under last_connect_ip and now_activity_remote_ip, and marks a success report as
 * pending. When BaseFragment.shouldShowInterstitial() returns true, it connects at once, with the
 * same reconnect and remote-type choice that DeviceConnectCallback makes after an ad. Otherwise it
 * asks AdConfig to show AdUnitIds.adSet7 and passes a DeviceConnectCallback, which makes that
 * connection once the ad closes.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import ads.analytics.Analytics;
import ads.cache.AdEntry;
import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdManagerHolder;
import app.ad.click.AdUnitIds;
import app.device.DeviceManager;
import app.device.SamsungRemoteConnector;
import app.model.DeviceEvent;
import app.util.AppHelper;

public final class DeviceItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Activity target
     */
    public final BaseActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Cleared on every tap, before the ad decision, so both paths start with no remote client.
        BaseFragment.remoteClient = null;
        Analytics.logEvent("connect_select_a_device");
        Object item = baseQuickAdapter.getData().get(position);
        ConnectableDevice device = (ConnectableDevice) item;
        String ip = device.getIpAddress();
        // Each setting gets its own editor and is committed synchronously; both keys receive the
        // same IP.
        SharedPreferences.Editor editor = AppHelper.getEditor(activity);
        editor.putString("last_connect_ip", ip);
        editor.commit();
        ip = device.getIpAddress();
        editor = AppHelper.getEditor(activity);
        editor.putString("now_activity_remote_ip", ip);
        editor.commit();
        RemoteFragment.pendingSuccessReport = true;
        if (BaseFragment.shouldShowInterstitial()) {
            // The current DeviceManager device is cleared before reconnecting, which the ad path
            // does not do.
            DeviceManager.setDevice(null);
            // With every listener removed before the disconnect, only DeviceManager's listener is
            // attached for the new connection.
            for (ConnectableDeviceListener value : device.getListeners()) {
                device.removeListener(value);
            }
            device.disconnect();
            device.addListener(DeviceManager.getInstance().deviceListener);
            device.connect();
            String friendlyName = device.getFriendlyName();
            String modelName = device.getModelName();
            String serviceName = device.getConnectedServiceNames();
            if (serviceName != null && (serviceName.equals("AndroidTV") || serviceName.equals("AndroidTV2"))) {
                activity.connectAndroidTv(device);
                DeviceManager.ready = true;
                EventBus.getDefault().post(new DeviceEvent("universal", device.getFriendlyName(), device.getIpAddress()));
                editor = AppHelper.getEditor(activity);
                editor.putBoolean("is_google_tv", true);
                editor.commit();
                int remoteIndex = ChannelFragment.remoteType;
                editor = AppHelper.getEditor(activity);
                editor.putInt("now_activity_remote_index", remoteIndex);
                editor.commit();
            } else if (!TextUtils.isEmpty(friendlyName) && !TextUtils.isEmpty(modelName) && !TextUtils.isEmpty(serviceName)) {
                DeviceManager.ready = false;
                editor = AppHelper.getEditor(activity);
                editor.putBoolean("is_google_tv", false);
                editor.commit();
                // Names are lower-cased and tested for substrings in order: lg or webos, then
                // samsung or a model containing ua, then roku, then a universal fallback. Example:
                // friendly name Bedroom TV, model UN55 and service Roku miss lg, webos, samsung
                // and ua, then hit roku, which gives type 2 and a roku event.
                if (friendlyName.toLowerCase().contains("lg") || modelName.toLowerCase().contains("lg") ||
                        serviceName.toLowerCase().contains("lg") || serviceName.toLowerCase().contains("webos")) {
                    ChannelFragment.remoteType = 3;
                    editor = AppHelper.getEditor(activity);
                    editor.putInt("now_activity_remote_index", 3);
                    editor.commit();
                    EventBus.getDefault().post(new DeviceEvent("lg", device.getFriendlyName(), device.getIpAddress()));
                } else if (friendlyName.toLowerCase().contains("samsung") || modelName.toLowerCase().contains("ua") || serviceName.toLowerCase().contains("samsung")) {
                    // A separate SamsungRemoteConnector opens its own connection to the device IP.
                    SamsungRemoteConnector deviceSam = new SamsungRemoteConnector();
                    deviceSam.connect(device.getIpAddress());
                    ChannelFragment.remoteType = 1;
                    editor = AppHelper.getEditor(activity);
                    editor.putInt("now_activity_remote_index", 1);
                    editor.commit();
                    EventBus.getDefault().post(new DeviceEvent("samsung", device.getFriendlyName(), device.getIpAddress()));
                } else if (friendlyName.toLowerCase().contains("roku") || modelName.toLowerCase().contains("roku") || serviceName.toLowerCase().contains("roku")) {
                    // Roku also stores the IP in DeviceManager.deviceIp and opens a connection by
                    // IP through BaseFragment.
                    DeviceManager.deviceIp = device.getIpAddress();
                    ChannelFragment.remoteType = 2;
                    editor = AppHelper.getEditor(activity);
                    editor.putInt("now_activity_remote_index", 2);
                    editor.commit();
                    BaseFragment.connectToIp(device.getIpAddress());
                    EventBus.getDefault().post(new DeviceEvent("roku", device.getFriendlyName(), device.getIpAddress()));
                } else {
                    // Unmatched devices reuse type 3, as LG does, but are announced as universal.
                    ChannelFragment.remoteType = 3;
                    editor = AppHelper.getEditor(activity);
                    editor.putInt("now_activity_remote_index", 3);
                    editor.commit();
                    EventBus.getDefault().post(new DeviceEvent("universal", device.getFriendlyName(), device.getIpAddress()));
                }
            }

            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }
        } else {
            AdManagerHolder.getInstance();
            AdEntry adSet = AdUnitIds.adSet7;
            // The callback holds the activity and device so that the same connect logic can run
            // after the ad closes.
            DeviceConnectCallback callback = new DeviceConnectCallback(activity, device);
            AdConfig.getInstance().showAd(activity, adSet, callback);
        }
    }

    /**
     * @param activity Activity context
     */
    public DeviceItemClickListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
