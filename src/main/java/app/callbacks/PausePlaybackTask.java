/*
 * Shared runnable that pauses playback through DeviceManager's static media control, with no
 * response listener.
 */
package app.callbacks;

import app.device.DeviceManager;

public final class PausePlaybackTask implements Runnable {

    /**
     * Singleton instance
     */
    public static final PausePlaybackTask INSTANCE = new PausePlaybackTask();

    @Override
    public final void run() {
        DeviceManager.mediaControl.pause(null);
    }
}
