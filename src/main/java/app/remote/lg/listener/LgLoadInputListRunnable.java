/*
 * Runnable that asks the connected TV for its external input list and delivers the result to the
 * fragment's externalInputListListener. It does nothing unless the device is connected, lists that
 * capability, and the control exists.
 */
package app.remote.lg.listener;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

import app.device.DeviceManager;

public class LgLoadInputListRunnable implements Runnable {
    private final LgBottomOneFragment fragment;

    public LgLoadInputListRunnable(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (DeviceManager.isConnected() && DeviceManager.device.hasCapability("ExternalInputControl.List")) {
            if (DeviceManager.externalInputControl != null) {
                DeviceManager.externalInputControl.getExternalInputList(fragment.externalInputListListener);
            }
        }
    }
}
