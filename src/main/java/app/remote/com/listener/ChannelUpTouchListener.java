/*
 * Sends one channel-up command per release through the first connected TV link and shows the press
 * by swapping the mPBg background. Down shows the pressed drawable, and cancel restores the idle
 * one without sending. Release tries AndroidTvControl, then DeviceManager, then a connect popup.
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

public final class ChannelUpTouchListener implements View.OnTouchListener {
    public final ComBottomOneFragment fragment;

    public ChannelUpTouchListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ComBottomOneFragment fragment = this.fragment;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.mPBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_up));
                break;
            case MotionEvent.ACTION_CANCEL:
                fragment.mPBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                break;
            case MotionEvent.ACTION_UP:
                // isAdded is checked only on this branch. If the fragment is detached while
                // AndroidTvControl is connected, control falls through to the DeviceManager check.
                if (AndroidTvControl.isConnected() && fragment.isAdded()) {
                    AndroidTvControl.get().sendKeyPress(KeyEvent.KEYCODE_CHANNEL_UP);
                } else if (DeviceManager.isConnected()) {
                    // The "TVControl.Channel.Up" capability and a non-null tvControl are both
                    // required. Without them the release sends nothing and no popup appears.
                    if (DeviceManager.device.hasCapability("TVControl.Channel.Up") && DeviceManager.isConnected() && DeviceManager.tvControl != null) {
                        DeviceManager.tvControl.channelUp(null);
                    }
                } else if (!MyApplication.isAdsEnabled) {
                    // Shown only when no link is connected and MyApplication.isAdsEnabled is
                    // false.
                    fragment.showConnectPopup();
                }
                // Release ends here, so mPBg gets its idle background back.
                // Vibration, rate prompt and analytics run even if no command was sent.
                fragment.mPBg.setBackground(fragment.getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                fragment.vibrate(100);
                fragment.checkRatePrompt();
                Analytics.logEvent("remote_btn_click", "P_UP");
                break;
        }
        // Returns true for every action, so the whole gesture, from down through up or cancel, is
        // delivered to this listener.
        return true;
    }
}
