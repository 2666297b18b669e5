/*
 * Turns touch gestures into remote-control callbacks: a touch-down reports onPress, a tap or long
 * press reports onSelect, and a fling reports one of four swipe directions. Taps and flings also
 * make the system vibrator buzz for 100 ms.
 */
package app.gesture;

import android.content.Context;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Context context;
    public final SwipeCallback callback;

    public interface SwipeCallback {
        void onSwipeLeft();
        void onSwipeRight();
        void onSwipeUp();
        void onSwipeDown();
        void onPress();
        void onSelect();
    }

    public SwipeGestureListener(Context context, @NonNull SwipeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        callback.onPress();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal moves are checked before vertical ones, and velocity only has to be nonzero.
        // So with e1.x=300 and e2.x=150, the gap of 150 exceeds 100 and the fling is a left swipe
        // whatever the y change.
        float minDistance = 100;
        if (e1.getX() - e2.getX() > minDistance && Math.abs(velocityX) > 0) {
            // 向左滑动
            if (callback != null) callback.onSwipeLeft();
        } else if (e2.getX() - e1.getX() > minDistance && Math.abs(velocityX) > 0) {
            // 向右滑动
            if (callback != null) callback.onSwipeRight();
        } else if (e1.getY() - e2.getY() > minDistance && Math.abs(velocityY) > 0) {
            // 向上滑动
            if (callback != null) callback.onSwipeUp();
        } else if (e2.getY() - e1.getY() > minDistance && Math.abs(velocityY) > 0) {
            // 向下滑动
            if (callback != null) callback.onSwipeDown();
        }
        // 震动
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        callback.onSelect();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // 震动
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
        callback.onSelect();
        // Returning false reports the tap as not consumed.
        return false;
    }
}
