/*
 * Runnable that asks the current DeviceManager.mediaControl for the playback position and delivers
 * the answer to DeviceManager.positionListener; with no media control set it does nothing.
 */
package app.device;

import com.connectsdk.service.capability.MediaControl;

public final class PositionUpdater implements Runnable {

    public static final PositionUpdater INSTANCE = new PositionUpdater();

    @Override
    public final void run() {
        MediaControl mediaControl = DeviceManager.mediaControl;
        if (mediaControl != null) {
            mediaControl.getPosition(DeviceManager.positionListener);
        }
    }
}
