/*
 * Turns touchpad gestures reported through SwipeGestureListener into key presses sent to
 * DeviceManager.deviceIp, and swaps the touch area image between pressed and idle. Each swipe
 * callback sends one fixed integer code; onPress only changes the image, and onSelect sends its
 * code and restores the idle image.
 */
package app.roku.listeners;

import app.device.DeviceManager;
import app.gesture.SwipeGestureListener;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuTouchFragment;
import common.util.ConnectionHelper;

public class TouchpadGestureListener implements SwipeGestureListener.SwipeCallback {
    public final RokuTouchFragment fragment;

    public TouchpadGestureListener(RokuTouchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect() {
        // The idle image is set after the key is sent, ending the pressed look that onPress
        // applied.
        ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 5);
        fragment.touchArea.setBackgroundResource(R.drawable.img_remote_touch);
    }

    @Override
    public void onPress() {
        fragment.touchArea.setBackgroundResource(R.drawable.img_remote_touch_click);
    }

    @Override
    public void onSwipeUp() {
        ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 9);
    }

    @Override
    public void onSwipeDown() {
        ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 8);
    }

    @Override
    public void onSwipeLeft() {
        ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 6);
    }

    @Override
    public void onSwipeRight() {
        ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 7);
    }

}
