/*
 * Turns touches on the touchpad area into keys. On each press-down it asks
 * BaseFragment.shouldShowInterstitial(). When that is true, it builds a GestureDetector once and
 * stores it on the fragment; the detector is fed by a SwipeGestureListener that reports swipes and
 * taps back to this object. When it is false, the press is logged and SubscribeActivity is opened
 * on page 1. onPress and onSelect swap the touchpad image between its pressed and idle states.
 */
package tv.remote.app.core.ui.fragment.remote.sam;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.device.AnalyticsEvents;
import app.gesture.SwipeGestureListener;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamTouchFragment;

/**
 * Samsung twin of the Roku touchpad listeners: premium users get swipes as arrow keys and a tap as
 * KEY_ENTER; others are sent to the subscribe page.
 */
public final class SamTouchListener implements View.OnTouchListener, SwipeGestureListener.SwipeCallback {
  public final SamTouchFragment fragment;

  public SamTouchListener(SamTouchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (BaseFragment.shouldShowInterstitial()) {
        // Stops parent views from intercepting the rest of this gesture, for example a scrolling
        // parent taking a vertical swipe, so the detector sees the whole stroke.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if (fragment.gestureDetector == null) {
          fragment.gestureDetector = new GestureDetector(fragment.requireContext(), new SwipeGestureListener(fragment.requireContext(), this));
        }
      } else {
        AnalyticsEvents.trackTouchpadPremium();
        Intent intent = new Intent(fragment.requireContext(), SubscribeActivity.class);
        intent.putExtra("page", 1);
        fragment.startActivity(intent);
      }
    }
    GestureDetector gestureDetector = fragment.gestureDetector;
    // Events are consumed even when no detector exists yet. Once a detector exists on the
    // fragment, every later event is fed to it, whatever the gate answers.
    return gestureDetector != null ? gestureDetector.onTouchEvent(event) : true;
  }

  @Override
  public void onSelect() {
    // A tap sends KEY_ENTER and puts back the idle image that onPress swapped in.
    fragment.sendKey("KEY_ENTER");
    fragment.mTouchArea.setBackgroundResource(R.drawable.img_remote_touch);
  }

  @Override
  public void onPress() {
    // The pressed image stays until onSelect restores the idle one.
    fragment.mTouchArea.setBackgroundResource(R.drawable.img_remote_touch_click);
  }

  @Override
  public void onSwipeUp() {
    fragment.sendKey("KEY_UP");
  }

  @Override
  public void onSwipeDown() {
    fragment.sendKey("KEY_DOWN");
  }

  @Override
  public void onSwipeLeft() {
    fragment.sendKey("KEY_LEFT");
  }

  @Override
  public void onSwipeRight() {
    fragment.sendKey("KEY_RIGHT");
  }
}
