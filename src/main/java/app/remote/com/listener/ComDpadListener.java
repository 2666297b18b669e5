/*
 * Turns swipe gestures into remote key presses. Each of the four swipe callbacks sends its own
 * fixed key code through the shared AndroidTvControl connection. Select and press gestures send
 * nothing.
 */
package app.remote.com.listener;

import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComTouchFragment;

import app.gesture.SwipeGestureListener;

public class ComDpadListener implements SwipeGestureListener.SwipeCallback {

    public ComDpadListener(ComTouchFragment fragment) {
    }

    @Override
    public void onSwipeRight() {
        // Each send is guarded by the connection check, so a swipe made while no TV is connected
        // is simply ignored.
        if (AndroidTvControl.isConnected()) {
            AndroidTvControl.get().sendKeyPress(22);
        }
    }

    @Override
    public void onSwipeLeft() {
        if (AndroidTvControl.isConnected()) {
            AndroidTvControl.get().sendKeyPress(21);
        }
    }

    @Override
    public void onSwipeUp() {
        if (AndroidTvControl.isConnected()) {
            AndroidTvControl.get().sendKeyPress(19);
        }
    }

    @Override
    public void onSwipeDown() {
        if (AndroidTvControl.isConnected()) {
            AndroidTvControl.get().sendKeyPress(20);
        }
    }

    @Override
    public void onSelect() {
    }

    @Override
    public void onPress() {
    }
}
