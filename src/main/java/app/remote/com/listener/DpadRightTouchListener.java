/*
 * Sends one right navigation key per release to the first connected TV link. The press shows as
 * the right-pressed drawable on mComDir until release or cancel brings back com_dir. Release tries
 * AndroidTvControl's DPAD_RIGHT key press, then DeviceManager's KeyControl right, then a connect
 * popup.
 */
package app.remote.com.listener;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.connectsdk.service.capability.KeyControl;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComDirFragment;
import app.device.DeviceManager;
import ads.analytics.Analytics;

public final class DpadRightTouchListener implements View.OnTouchListener {
    public final ComDirFragment fragment;

    public DpadRightTouchListener(ComDirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ComDirFragment fragment = this.fragment;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.mComDir.setBackground(fragment.getResources().getDrawable(R.drawable.com_dir_right));
                break;
            // A cancelled press only restores the image; it sends nothing.
            case MotionEvent.ACTION_CANCEL:
                fragment.mComDir.setBackground(fragment.getResources().getDrawable(R.drawable.com_dir));
                break;
            case MotionEvent.ACTION_UP:
                // AndroidTvControl wins when connected and the fragment is attached. DeviceManager
                // is checked only when this fails.
                if (AndroidTvControl.isConnected() && fragment.isAdded()) {
                    AndroidTvControl.get().sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT);
                } else if (DeviceManager.isConnected()) {
                    // Requires the KeyControl.Right capability and a non-null keyControl. If
                    // either is missing, nothing is sent and no popup appears.
                    if (DeviceManager.device.hasCapability(KeyControl.Right) && DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                        DeviceManager.keyControl.right(null);
                    }
                } else if (!MyApplication.isAdsEnabled) {
                    // Reached only when no link is connected and MyApplication.isAdsEnabled is
                    // false.
                    fragment.showConnectPopup();
                }
                // The plain com_dir image returns after every release, sent or not. Vibration, the
                // rate prompt and the "right" analytics event run regardless.
                fragment.mComDir.setBackground(fragment.getResources().getDrawable(R.drawable.com_dir));
                fragment.vibrate(100);
                fragment.checkRatePrompt();
                Analytics.logEvent("remote_btn_click", "right");
                break;
        }
        // Returning true for every action keeps the gesture's following events, including
        // ACTION_UP, on this listener.
        return true;
    }
}
