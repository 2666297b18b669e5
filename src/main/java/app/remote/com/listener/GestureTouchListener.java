/*
 * Feeds every touch on the view into a GestureDetector kept on the ComTouchFragment. The detector
 * is built lazily around a SwipeGestureListener that wraps a ComDpadListener for the same
 * fragment.
 */
package app.remote.com.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComTouchFragment;
import app.gesture.SwipeGestureListener;

public final class GestureTouchListener implements View.OnTouchListener {
    public final ComTouchFragment fragment;

    public GestureTouchListener(ComTouchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ComTouchFragment fragment = this.fragment;

        // Stops parent views from intercepting this gesture, so a scrolling container cannot take
        // over a swipe.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // The detector is created on the first touch after the fragment is attached, because
        // requireContext throws when it is not. Later touches reuse the stored instance.
        if (fragment.gestureDetector == null && fragment.isAdded()) {
            fragment.gestureDetector = new GestureDetector(fragment.requireContext(), new SwipeGestureListener(fragment.requireContext(), new ComDpadListener(fragment)));
        }

        if (fragment.gestureDetector != null) {
            return fragment.gestureDetector.onTouchEvent(event);
        }
        // With no detector yet, the event is still consumed but has no effect.
        return true;
    }
}
