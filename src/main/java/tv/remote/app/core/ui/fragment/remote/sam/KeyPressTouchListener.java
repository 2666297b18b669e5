/*
 * Drives one arm of the cross pad. A press swaps the pad's background to this key's pressed image.
 * A release puts back the plain pad image, runs the fragment's rate-prompt check and then sends
 * the key. A cancel only puts the image back, so a touch that slides off or is taken away sends
 * nothing.
 */
package tv.remote.app.core.ui.fragment.remote.sam;

import android.view.MotionEvent;
import android.view.View;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamCrossFragment;

/**
 * Samsung twin of CrossKeyTouchListener: shows the pressed cross pad while held, sends the key on release.
 */
public final class KeyPressTouchListener implements View.OnTouchListener {
  public final SamCrossFragment fragment;
  public final int pressedBackground;
  public final String key;

  public KeyPressTouchListener(SamCrossFragment fragment, int pressedBackground, String key) {
    this.fragment = fragment;
    this.pressedBackground = pressedBackground;
    this.key = key;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      fragment.mCrossKeyBg.setBackgroundResource(pressedBackground);
    } else if (action == MotionEvent.ACTION_UP) {
      fragment.mCrossKeyBg.setBackgroundResource(R.drawable.com_dir);
      fragment.checkRatePrompt();
      fragment.sendKey(key);
    } else if (action == MotionEvent.ACTION_CANCEL) {
      fragment.mCrossKeyBg.setBackgroundResource(R.drawable.com_dir);
    }
    // Every event is consumed, ACTION_DOWN included, so the matching UP or CANCEL keeps coming to
    // this listener.
    return true;
  }
}
