/*
 * Gates the touchpad behind BaseFragment.shouldShowInterstitial(): on each touch down it either
 * prepares gesture handling or sends the user to the subscription screen. The GestureDetector is
 * stored on the fragment and created once, wrapping a SwipeGestureListener that reports to a
 * TouchpadGestureListener. Every event, not just down, is then forwarded to that detector whenever
 * it exists.
 */
package app.roku.listeners;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.device.AnalyticsEvents;
import app.gesture.SwipeGestureListener;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuTouchFragment;

import java.util.Objects;

public final class TouchpadTouchListener implements View.OnTouchListener {
  public final RokuTouchFragment touchFragment;

  public TouchpadTouchListener(RokuTouchFragment touchFragment) {
    this.touchFragment = touchFragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    RokuTouchFragment touchFragment = this.touchFragment;
    Objects.requireNonNull(touchFragment);
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (BaseFragment.shouldShowInterstitial()) {
        // Stopping ancestors from intercepting keeps the rest of this gesture on the touchpad.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if (touchFragment.gestureDetector == null) {
          touchFragment.gestureDetector = new GestureDetector(touchFragment.requireContext(), new SwipeGestureListener(touchFragment.requireContext(), new TouchpadGestureListener(touchFragment)));
        }
      } else {
        AnalyticsEvents.trackTouchpadPremium();
        Intent intent = new Intent(touchFragment.requireContext(), SubscribeActivity.class);
        intent.putExtra("page", 1);
        touchFragment.startActivity(intent);
      }
    }
    GestureDetector gestureDetector = touchFragment.gestureDetector;
    // With no detector yet, as after a down that opened the subscription screen, the event is
    // still consumed.
    return gestureDetector != null ? gestureDetector.onTouchEvent(event) : true;
  }
}
