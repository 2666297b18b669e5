/*
 * Sends one volume-down command per release through the first connected TV link. The press shows
 * on mVolBg as a pressed drawable until release or cancel swaps back the idle one. Release tries
 * AndroidTvControl's VOLUME_DOWN key press, then DeviceManager's volumeControl, then a connect
 * popup.
 */
package app.remote.com.listener;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;
import app.device.DeviceManager;
import ads.analytics.Analytics;

public final class VolumeDownTouchListener implements View.OnTouchListener {
    public final ComBottomOneFragment fragment;

    public VolumeDownTouchListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ComBottomOneFragment fragment = this.fragment;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.mVolBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_down));
                break;
            case MotionEvent.ACTION_CANCEL:
                fragment.mVolBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                break;
            case MotionEvent.ACTION_UP:
                // AndroidTvControl wins when it is connected and the fragment is attached.
                // Otherwise DeviceManager is tried.
                if (AndroidTvControl.isConnected() && fragment.isAdded()) {
                    AndroidTvControl.get().sendKeyPress(KeyEvent.KEYCODE_VOLUME_DOWN);
                } else if (DeviceManager.isConnected()) {
                    // Unlike the channel and d-pad listeners, no capability check is made here. A
                    // non-null volumeControl is enough, and a null one means the release sends
                    // nothing.
                    if (DeviceManager.volumeControl != null) {
                        DeviceManager.volumeControl.volumeDown(null);
                    }
                } else if (!MyApplication.isAdsEnabled) {
                    // Reached only with no link connected and MyApplication.isAdsEnabled false.
                    fragment.showConnectPopup();
                }
                // Release ends here, so mVolBg returns to idle. Feedback and
                // analytics run whether or not a command went out.
                fragment.mVolBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                fragment.vibrate(100);
                fragment.checkRatePrompt();
                Analytics.logEvent("remote_btn_click", "VOL_DOWN");
                break;
        }
        // Returning true for every action keeps the gesture on this listener. Unlisted actions
        // such as ACTION_MOVE leave mVolBg unchanged.
        return true;
    }
}
