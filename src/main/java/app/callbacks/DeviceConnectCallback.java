/*
 * Runs when an ad closes and then connects the chosen ConnectSDK device, choosing a remote type
 * from the device's names. It removes every listener from the device, disconnects, attaches the
 * shared DeviceManager listener and connects again. An AndroidTV or AndroidTV2 service goes to the
 * activity's Android TV path and is flagged as Google TV. Otherwise, when the friendly, model and
 * service names are all non-empty, it matches them against lg/webos, samsung/ua and roku to set
 * ChannelFragment.remoteType, posts a DeviceEvent and saves the remote index. In every case any
 * open popup is dismissed at the end.
 */
package app.callbacks;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

import org.greenrobot.eventbus.EventBus;

import ads.listener.AdShowListener;
import app.device.DeviceManager;
import app.device.SamsungRemoteConnector;
import app.model.DeviceEvent;
import app.util.AppHelper;

public class DeviceConnectCallback extends AdShowListener {

    public final BaseActivity activity;

    /**
     * Device subject
     */
    public final ConnectableDevice device;

    @Override
    public void onAdClosed() {
        // With all listeners cleared first, only DeviceManager's listener is attached for the
        // reconnect below.
        for(ConnectableDeviceListener value : device.getListeners()) {
            device.removeListener(value);
        }
        device.disconnect();
        device.addListener(DeviceManager.getInstance().deviceListener);
        device.connect();
        String friendlyName = device.getFriendlyName();
        String modelName = device.getModelName();
        String serviceName = device.getConnectedServiceNames();
        // The null check is needed here because the Google TV test runs before the empty-name
        // check below; the service name must match exactly, including case.
        if (serviceName != null && (serviceName.equals("AndroidTV") || serviceName.equals("AndroidTV2"))) {
            activity.connectAndroidTv(device);
            DeviceManager.ready = true;
            EventBus.getDefault().post(new DeviceEvent("universal", device.getFriendlyName(), device.getIpAddress()));
            AppHelper.putBoolean(activity, "is_google_tv", true);
            // The Google TV branch keeps whatever remoteType is already set and only saves it.
            AppHelper.putInt(activity, "now_activity_remote_index", ChannelFragment.remoteType);
        } else if (!TextUtils.isEmpty(friendlyName) && !TextUtils.isEmpty(modelName) && !TextUtils.isEmpty(serviceName)) {
            DeviceManager.ready = false;
            AppHelper.putBoolean(activity, "is_google_tv", false);
            // The checks run in order: lg or webos first, then samsung (or a model containing ua),
            // then roku, so a device that matches several takes the first. Example: a friendly
            // name of Living Room LG with a service of Roku is lower-cased, hits lg first and gets
            // type 3 with an lg event.
            if (!friendlyName.toLowerCase().contains("lg") && !modelName.toLowerCase().contains("lg") && !serviceName.toLowerCase().contains("lg") && !serviceName.toLowerCase().contains("webos")) {
                if (!friendlyName.toLowerCase().contains("samsung") && !modelName.toLowerCase().contains("ua") && !serviceName.toLowerCase().contains("samsung")) {
                    if (!friendlyName.toLowerCase().contains("roku") && !modelName.toLowerCase().contains("roku") && !serviceName.toLowerCase().contains("roku")) {
                        // Unmatched devices share type 3 with LG but post a universal event
                        // instead.
                        ChannelFragment.remoteType = 3;
                        EventBus.getDefault().post(new DeviceEvent("universal", device.getFriendlyName(), device.getIpAddress()));
                        AppHelper.putInt(activity, "now_activity_remote_index", ChannelFragment.remoteType);
                    } else {
                        ChannelFragment.remoteType = 2;
                        EventBus.getDefault().post(new DeviceEvent("roku", device.getFriendlyName(), device.getIpAddress()));
                        // For Roku the IP is also stored in DeviceManager.deviceIp, and a separate
                        // connection is opened by IP.
                        DeviceManager.deviceIp = device.getIpAddress();
                        BaseFragment.connectToIp(device.getIpAddress());
                        AppHelper.putInt(activity, "now_activity_remote_index", ChannelFragment.remoteType);
                    }
                } else {
                    ChannelFragment.remoteType = 1;
                    SamsungRemoteConnector deviceSam = new SamsungRemoteConnector();
                    deviceSam.connect(device.getIpAddress());
                    EventBus.getDefault().post(new DeviceEvent("samsung", device.getFriendlyName(), device.getIpAddress()));
                    AppHelper.putInt(activity, "now_activity_remote_index", ChannelFragment.remoteType);
                }
            } else {
                ChannelFragment.remoteType = 3;
                EventBus.getDefault().post(new DeviceEvent("lg", device.getFriendlyName(), device.getIpAddress()));
                AppHelper.putInt(activity, "now_activity_remote_index", ChannelFragment.remoteType);
            }
        }

        PopupWindow window = activity.popupWindow;
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * @param activity Activity reference
     * @param device   Connected device
     */
    public DeviceConnectCallback(BaseActivity activity, ConnectableDevice device) {
        super();
        this.activity = activity;
        this.device = device;
    }
}
