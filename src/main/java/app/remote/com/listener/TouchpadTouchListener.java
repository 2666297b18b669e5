/*
 * Turns finger movement on the touchpad into remote mouse actions through
 * DeviceManager.mouseControl. Gesture state is kept on the ComTouchFragment between events:
 * touching, moving and multi-touch flags, the down point, the last point and the scroll task. Once
 * a finger strays more than 10 px from the down point, one-finger steps become accelerated moves,
 * and multi-finger holds feed a repeating scroll task. On release, an unmoved gesture becomes a
 * click and a moved multi-finger gesture becomes one scroll of the total offset.
 */
package app.remote.com.listener;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComTouchFragment;
import app.device.AnalyticsEvents;
import app.device.DeviceManager;

public final class TouchpadTouchListener implements View.OnTouchListener {
    public final ComTouchFragment fragment;

    public TouchpadTouchListener(ComTouchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float deltaY;
        float deltaX;
        float moveX;
        float moveY;
        ComTouchFragment fragment = this.fragment;

        boolean wasMoving;
        // wasMoving captures isMoving before this event changes it, so the release branches below
        // can tell a tap from a drag.
        if (fragment.isMoving) {
            wasMoving = true;
        } else {
            wasMoving = false;
        }
        // state before this event, used to decide between click and scroll on release
        boolean wasMultiTouch = fragment.isMultiTouch;
        // Multi-touch latches: once any event reports two or more pointers, the flag stays true
        // until ACTION_UP clears it, even after the extra fingers lift.
        if (fragment.isMultiTouch) {
            fragment.isMultiTouch = true;
        } else {
            if (event.getPointerCount() > 1) {
                fragment.isMultiTouch = true;
            }
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.isTouching = true;
                fragment.downTime = event.getEventTime();
                fragment.downX = event.getX();
                fragment.downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                fragment.isTouching = false;
                fragment.isMoving = false;
                fragment.isMultiTouch = false;
                fragment.lastX = Float.NaN;
                fragment.lastY = Float.NaN;

                // The subscribe screen decision is separate from the click, move and scroll
                // handling below, which still runs for this same release event.
                if (!BaseFragment.shouldShowInterstitial()) {
                    AnalyticsEvents.trackTouchpadPremium();
                    Intent subsIntent = new Intent(fragment.getActivity(), SubscribeActivity.class);
                    subsIntent.putExtra("page", 1);
                    fragment.startActivity(subsIntent);
                }
                break;
        }
        if (Float.isNaN(fragment.lastX) && Float.isNaN(fragment.lastY)) {
            deltaY = 0.0f;
            deltaX = 0.0f;
        } else {
            // Deltas are rounded to whole pixels. Release sets lastX and lastY to NaN just above,
            // so the ACTION_UP event itself gets zero deltas and cannot send a move.
            deltaX = Math.round(event.getX() - fragment.lastX);
            deltaY = Math.round(event.getY() - fragment.lastY);
        }
        // The current point becomes the reference for the next event, even after a release. The
        // next ACTION_DOWN then measures from the release point, but that delta goes unused
        // because isMoving was cleared.
        fragment.lastX = event.getX();
        fragment.lastY = event.getY();
        // Distance from the down point, not from the previous event, decides when a drag starts.
        float xMoved = Math.abs(event.getX() - fragment.downX);
        float yMoved = Math.abs(event.getY() - fragment.downY);

        if (fragment.isTouching && !fragment.isMoving) {
            // Either axis must move more than 10 px from the down point. A 5 px drag on both
            // axes never starts moving.
            if (xMoved > 10 || yMoved > 10) {
                fragment.isMoving = true;
            }
        }

        if (fragment.isTouching && fragment.isMoving) {
            // A step where both axis deltas are zero sends nothing.
            if (!(deltaX == 0 && deltaY == 0)) {
                int directionY = deltaY >= 0 ? 1 : -1;
                int directionX = deltaX >= 0 ? 1 : -1;

                // slight acceleration of the pointer movement
                moveX = Math.round(Math.pow(Math.abs(deltaX), 1.1)) * directionX;
                // Example: deltaX = 10 gives 10^1.1 ≈ 12.59, which rounds to 13. deltaX = -3 gives
                // 3^1.1 ≈ 3.35, which rounds to 3, times -1 gives -3. A 1 px step stays 1.
                moveY = Math.round(Math.pow(Math.abs(deltaY), 1.1)) * directionY;

                if (!fragment.isMultiTouch) {
                    if (DeviceManager.isConnected() && DeviceManager.mouseControl != null) {
                        DeviceManager.mouseControl.move(moveX, moveY);
                    }
                } else {
                    long eventTime = SystemClock.uptimeMillis();
                    // Total offset from the first down point, truncated toward zero, refreshed on
                    // the fragment at each multi-finger step.
                    fragment.scrollDx = (int)(event.getX() - fragment.downX);
                    fragment.scrollDy = (int)(event.getY() - fragment.downY);

                    // downTime is ACTION_DOWN's event time, which uses the same uptimeMillis
                    // clock, so this measures how long the fingers have been down. After 1000 ms,
                    // one ComMouseScrollTask is scheduled, first after 100 ms and then every 750
                    // ms. The null check keeps it to a single task.
                    if (eventTime - fragment.downTime > 1000L && fragment.longPressTask == null) {
                        fragment.longPressTask = new ComMouseScrollTask(fragment);
                        fragment.timer.schedule(fragment.longPressTask, 100, 750);
                    }
                }
            }
        } else if (!fragment.isTouching && !wasMoving) {
            // Runs when isTouching is false and the gesture had not been moving before this event,
            // such as the ACTION_UP of a tap that never passed the 10 px threshold.
            if (DeviceManager.isConnected()) {
                if (DeviceManager.mouseControl != null) {
                    DeviceManager.mouseControl.click();
                }
            }
        } else if (!fragment.isTouching && wasMoving && wasMultiTouch) {
            // A moved multi-finger gesture ends with one scroll by the total offset. Example: down
            // at (100, 300) and release at (100, 180) sends scroll(0, -120). A moved single-finger
            // release sends nothing here.
            float scrollDx = (float)(event.getX() - fragment.downX);
            float scrollDy = (float)(event.getY() - fragment.downY);
            if (DeviceManager.isConnected()) {
                if (DeviceManager.mouseControl != null) {
                    DeviceManager.mouseControl.scroll(scrollDx, scrollDy);
                }
            }
        }

        // Any event with isTouching false ends the gesture: moving is cleared and the repeating
        // scroll task is cancelled and dropped, so the next long hold can schedule a fresh one.
        if (!fragment.isTouching) {
            fragment.isMoving = false;
            if (fragment.longPressTask != null) {
                fragment.longPressTask.cancel();
                fragment.longPressTask = null;
            }
        }

        return true;
    }
}
