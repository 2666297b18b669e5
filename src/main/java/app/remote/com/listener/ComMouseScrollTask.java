/*
 * Timer task that, on each run, scrolls the connected device's mouse by the fragment's scrollDx
 * and scrollDy. Both values are read at run time, so the fragment can change them between runs.
 */
package app.remote.com.listener;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComTouchFragment;

import java.util.TimerTask;

import app.device.DeviceManager;

public class ComMouseScrollTask extends TimerTask {
    private final ComTouchFragment fragment;

    public ComMouseScrollTask(ComTouchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (DeviceManager.isConnected() && DeviceManager.mouseControl != null) {
            DeviceManager.mouseControl.scroll(fragment.scrollDx, fragment.scrollDy);
        }
    }
}
