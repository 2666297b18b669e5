/*
 * Cancel callback for the Google TV pairing dialog: it disconnects the device the activity holds
 * as pendingDevice and does nothing when no device is pending.
 */
package app.callbacks;

import com.connectsdk.device.ConnectableDevice;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.dialog.GoogleTvPairingDialog;

public class PairingCancelListener implements GoogleTvPairingDialog.Callback {

    /**
     * Activity context
     */
    public final BaseActivity activity;

    @Override
    public void cancel() {
        ConnectableDevice device = activity.pendingDevice;
        if (device != null) {
            device.disconnect();
        }
    }

    /**
     * @param activity Activity context
     */
    public PairingCancelListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
