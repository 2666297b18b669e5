/*
 * Handles touches on one key of the Roku cross pad by swapping the shared cross background between
 * a pressed image and the idle image. The fragment, the pressed drawable and the key code are
 * fixed at construction, so each instance serves one key. On release it sends the key code to
 * DeviceManager.deviceIp, then vibrates, runs the rating check, logs a mapped key name and may
 * show the connect popup.
 */
package app.roku.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.device.DeviceManager;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuCrossFragment;
import enumutil.EnumIndex;
import common.util.ConnectionHelper;
import ads.analytics.Analytics;

import java.util.Objects;

public final class CrossKeyTouchListener implements View.OnTouchListener {
  public final RokuCrossFragment fragment;
  /**
   * Drawable resource shown on the shared cross background while this key is held; the idle image
   * is always the fixed cross key resource.
   */
  public final int pressedBackground;
  public final int keyCode;

  public CrossKeyTouchListener(RokuCrossFragment fragment, int pressedBackground, int keyCode) {
    this.fragment = fragment;
    this.pressedBackground = pressedBackground;
    this.keyCode = keyCode;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    RokuCrossFragment fragment = this.fragment;
    int pressedBackground = this.pressedBackground;
    int keyCode = this.keyCode;
    Objects.requireNonNull(fragment);
    int action = event.getAction();
    // Down and up act and cancel restores the idle image; every event is consumed.
    if (action != MotionEvent.ACTION_DOWN) {
      if (action == MotionEvent.ACTION_UP) {
        fragment.mCrossKeyBg.setBackgroundResource(R.drawable.img_roku_cross_key_bg);
        // The key press goes out only on release, never on down, so a cancelled touch sends
        // nothing to the device.
        ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, keyCode);
        fragment.vibrate(100);
        fragment.checkRatePrompt();
        // Only the cross keys are reported; other keys are not logged
        String str = null;
        // EnumIndex.indexOf maps the key code to an index; for example index 5 yields "left",
        // while any index outside 4 to 8 leaves str null and nothing is logged.
        switch (EnumIndex.indexOf(keyCode)) {
          case 4:
            str = "select";
            break;
          case 5:
            str = "left";
            break;
          case 6:
            str = "right";
            break;
          case 7:
            str = "down";
            break;
          case 8:
            str = "up";
            break;
          default:
            break;
        }
        if (str != null) {
          Analytics.logEvent("remote_btn_click", str);
        }
        // The connect popup appears only when both BaseActivity.advicePending and
        // MyApplication.isAdsEnabled are false.
        if (!BaseActivity.advicePending && !MyApplication.isAdsEnabled) {
          fragment.showConnectPopup();
        }
      } else if (action == MotionEvent.ACTION_CANCEL) {
        fragment.mCrossKeyBg.setBackgroundResource(R.drawable.img_roku_cross_key_bg);
      }
    } else {
      fragment.mCrossKeyBg.setBackgroundResource(pressedBackground);
    }
    return true;
  }
}
