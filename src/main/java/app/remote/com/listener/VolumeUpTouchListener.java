/*
 * Sends one volume-up command per release through the first connected TV link. The press shows on
 * mVolBg with the up-pressed drawable until release or cancel restores the idle one. Release tries
 * AndroidTvControl's VOLUME_UP key press, then DeviceManager's volumeControl, then a connect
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

public final class VolumeUpTouchListener implements View.OnTouchListener {
    public final ComBottomOneFragment fragment;

    public VolumeUpTouchListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ComBottomOneFragment fragment = this.fragment;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.mVolBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_up));
                break;
            case MotionEvent.ACTION_CANCEL:
                fragment.mVolBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                break;
            case MotionEvent.ACTION_UP:
                // AndroidTvControl has priority while connected and while the fragment is
                // attached. DeviceManager is checked only when this fails.
                if (AndroidTvControl.isConnected() && fragment.isAdded()) {
                    AndroidTvControl.get().sendKeyPress(KeyEvent.KEYCODE_VOLUME_UP);
                } else if (DeviceManager.isConnected()) {
                    // Only a non-null volumeControl is required, with no capability check. If it
                    // is null, the release sends nothing and no popup appears.
                    if (DeviceManager.volumeControl != null) {
                        DeviceManager.volumeControl.volumeUp(null);
                    }
                } else if (!MyApplication.isAdsEnabled) {
                    // Shown only when neither link is connected and MyApplication.isAdsEnabled is
                    // false.
                    fragment.showConnectPopup();
                }
                // Release ends here and cancel resets above, so mVolBg always returns to idle. Feedback and
                // analytics run whether or not a command went out.
                fragment.mVolBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                fragment.vibrate(100);
                fragment.checkRatePrompt();
                Analytics.logEvent("remote_btn_click", "VOL_UP");
                break;
        }
        // Every action is consumed, so the gesture's later events, including ACTION_UP, arrive
        // here. ACTION_MOVE and similar actions match no case.
        return true;
    }
}
