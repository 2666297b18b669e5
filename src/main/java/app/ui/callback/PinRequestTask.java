package app.ui.callback;

import com.connectsdk.device.ConnectableDevice;
import com.calbetix.tvremote.universal.ui.dialog.GoogleTvPairingDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

/**
 * Run on the UI thread when the Android TV asks for its PIN: shows the pairing dialog, whose cancel
 * disconnects the device.
 */
public final class PinRequestTask implements Runnable {
    public final BaseFragment fragment;
    public final ConnectableDevice device;

    public PinRequestTask(BaseFragment baseFragment, ConnectableDevice connectableDevice) {
        this.fragment = baseFragment;
        this.device = connectableDevice;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            GoogleTvPairingDialog.showGoogleTvPairingDialog(fragment.requireActivity(), new GoogleTvCancelListener(fragment, device));
        }
    }
}
