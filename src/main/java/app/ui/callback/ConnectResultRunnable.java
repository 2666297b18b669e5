/*
 * Applies the result of a connection attempt to a RemoteFragment. It marks the connect button,
 * sets the app-wide MyApplication.isDeviceConnected flag, and reports the outcome through
 * reportConnectStatus.
 */
package app.ui.callback;

import android.widget.ImageView;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;

import app.device.DeviceManager;
import app.model.DeviceEvent;

public final class ConnectResultRunnable implements Runnable {
    public final RemoteFragment remoteFragment;
    public final DeviceEvent result;

    @Override
    public final void run() {
        RemoteFragment remoteFragment = this.remoteFragment;
        DeviceEvent deviceEvent = this.result;
        // Success needs both a live remoteClient and a bound connect button. A null mConnect alone
        // sends the run down the failure path, even when a client is present.
        if (BaseFragment.remoteClient == null || remoteFragment.mConnect == null) {
            // Only the failure path stores the event's ip in DeviceManager.deviceIp.
            DeviceManager.deviceIp = deviceEvent.ip;
            ImageView imageView = remoteFragment.mConnect;
            if (imageView != null) {
                imageView.setSelected(false);
            }
            // isDeviceConnected follows the outcome: false here, true on success.
            MyApplication.isDeviceConnected = false;
            common.util.ConnectionHelper.isWifiConnected(MyApplication.instance);
            remoteFragment.reportConnectStatus(false);
            return;
        }
        remoteFragment.mConnect.setSelected(true);
        MyApplication.isDeviceConnected = true;
        ads.analytics.Analytics.logEvent("connect_success");
        remoteFragment.reportConnectStatus(true);
    }

    public ConnectResultRunnable(RemoteFragment remoteFragment, DeviceEvent deviceEvent) {
        this.remoteFragment = remoteFragment;
        this.result = deviceEvent;
    }
}
