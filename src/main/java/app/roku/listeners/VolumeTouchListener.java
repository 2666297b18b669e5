/*
 * Handles touches on the volume up or volume down key, swapping the shared volume background
 * between a per-key pressed image and a fixed idle image. On release it sends the key code to
 * DeviceManager.deviceIp, vibrates, runs the rating check, may show the connect popup, clears
 * focus from the background and logs an analytics event for the two volume indices.
 */
package app.roku.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.device.DeviceManager;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;
import enumutil.EnumIndex;
import common.util.ConnectionHelper;
import ads.analytics.Analytics;

import java.util.Objects;

public final class VolumeTouchListener implements View.OnTouchListener {
  public final RokuFragment fragment;
  public final int pressedBackground;
  public final int keyCode;

  public VolumeTouchListener(RokuFragment fragment, int pressedBackground, int keyCode) {
    this.fragment = fragment;
    this.pressedBackground = pressedBackground;
    this.keyCode = keyCode;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    RokuFragment fragment = this.fragment;
    int pressedBackground = this.pressedBackground;
    int keyCode = this.keyCode;
    Objects.requireNonNull(fragment);
    int action = event.getAction();
    // Down shows the pressed image, up sends, cancel restores the idle image; other actions only
    // consume the event.
    if (action != MotionEvent.ACTION_DOWN) {
      if (action == MotionEvent.ACTION_UP) {
        fragment.mVolBg.setBackgroundResource(R.drawable.com_or_sam_bg);
        ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, keyCode);
        fragment.vibrate(100);
        fragment.checkRatePrompt();
        // The connect popup appears only when both BaseActivity.advicePending and
        // MyApplication.isAdsEnabled are false.
        if (!BaseActivity.advicePending && !MyApplication.isAdsEnabled) {
          fragment.showConnectPopup();
        }
        fragment.mVolBg.clearFocus();
        int index = EnumIndex.indexOf(keyCode);
        // For example, a key code whose index is 18 logs "volume_up", 16 logs "volume_down", and
        // any other index returns early without logging.
        String str = index == 18 ? "volume_up" : index == 16 ? "volume_down" : null;
        if (str == null) {
          // The early return yields true like the final return, so the event is consumed either
          // way.
          return true;
        }
        Analytics.logEvent("remote_btn_click", str);
      } else if (action == MotionEvent.ACTION_CANCEL) {
        fragment.mVolBg.setBackgroundResource(R.drawable.com_or_sam_bg);
      }
    } else {
      fragment.mVolBg.setBackgroundResource(pressedBackground);
    }
    return true;
  }
}
