/*
 * Cancelling the Google TV pairing dialog disconnects the device this listener was created with.
 */
package app.ui.callback;

import com.connectsdk.device.ConnectableDevice;
import com.calbetix.tvremote.universal.ui.dialog.GoogleTvPairingDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

public class GoogleTvCancelListener implements GoogleTvPairingDialog.Callback {
    public final ConnectableDevice device;

    public GoogleTvCancelListener(BaseFragment baseFragment, ConnectableDevice connectableDevice) {
        this.device = connectableDevice;
    }

    @Override
    public void cancel() {
        ConnectableDevice connectableDevice = this.device;
        // A listener built with a null device does nothing on cancel.
        if (connectableDevice != null) {
            connectableDevice.disconnect();
        }
    }
}
