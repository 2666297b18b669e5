/*
 * Handles touches on a Samsung rocker. onTouch draws the view returned by rocker() pressed, and on
 * release resets it, sends the key through the fragment and lets the fragment check for a rating
 * prompt.
 */
package app.remote.tv.core.ui.callback.control.touch;

import android.view.MotionEvent;
import android.view.View;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamVpOneFragment;

/**
 * Samsung twin of the Roku VolumeTouchListener: pressed volume rocker while held, key sent on release.
 */
public class VolumeTouchListener implements View.OnTouchListener {
  public final SamVpOneFragment fragment;
  public final int pressedBackground;
  public final String key;

  public VolumeTouchListener(SamVpOneFragment fragment, int pressedBackground, String key) {
    this.fragment = fragment;
    this.pressedBackground = pressedBackground;
    this.key = key;
  }

  /**
   * Final, so a subclass can change only rocker(). Returning true consumes the gesture from
   * ACTION_DOWN on, so this view keeps getting its events through UP or CANCEL.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      rocker().setBackgroundResource(pressedBackground);
    } else if (action == MotionEvent.ACTION_UP) {
      rocker().setBackgroundResource(R.drawable.com_or_sam_bg);
      fragment.sendKey(key);
      fragment.checkRatePrompt();
    } else if (action == MotionEvent.ACTION_CANCEL) {
      rocker().setBackgroundResource(R.drawable.com_or_sam_bg);
    }
    return true;
  }

  /** The rocker drawn pressed while held. */
  View rocker() {
    return fragment.mVolBg;
  }
}
