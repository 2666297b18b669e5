/*
 * Sends one channel-down command per release to whichever TV link is connected, and swaps the mPBg
 * background between pressed and idle drawables. Release tries AndroidTvControl first, then the
 * DeviceManager TV control, and falls back to a connect popup.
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

public final class ChannelDownTouchListener implements View.OnTouchListener {
    public final ComBottomOneFragment fragment;

    public ChannelDownTouchListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ComBottomOneFragment fragment = this.fragment;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.mPBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_down));
                break;
            case MotionEvent.ACTION_CANCEL:
                fragment.mPBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                break;
            case MotionEvent.ACTION_UP:
                // The AndroidTvControl key press wins whenever that link reports connected and the
                // fragment is attached. DeviceManager is tried only when this check fails.
                if (AndroidTvControl.isConnected() && fragment.isAdded()) {
                    AndroidTvControl.get().sendKeyPress(KeyEvent.KEYCODE_CHANNEL_DOWN);
                } else if (DeviceManager.isConnected()) {
                    // Both the "TVControl.Channel.Down" capability and a non-null tvControl are
                    // required. If either is missing, the release sends nothing and shows no
                    // popup.
                    if (DeviceManager.device.hasCapability("TVControl.Channel.Down") && DeviceManager.isConnected() && DeviceManager.tvControl != null) {
                        DeviceManager.tvControl.channelDown(null);
                    }
                } else if (!MyApplication.isAdsEnabled) {
                    // Reached only when neither link is connected and MyApplication.isAdsEnabled
                    // is false. With it true, nothing is shown.
                    fragment.showConnectPopup();
                }
                // Release ends here, so mPBg returns to idle. Feedback and
                // analytics still run.
                fragment.mPBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                fragment.vibrate(100);
                fragment.checkRatePrompt();
                Analytics.logEvent("remote_btn_click", "P_DOWN");
                break;
        }
        // Every action is consumed, including ACTION_DOWN, so the rest of the gesture keeps coming
        // here. ACTION_MOVE and other actions match no case and change nothing.
        return true;
    }
}
