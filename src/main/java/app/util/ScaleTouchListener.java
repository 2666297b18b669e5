package app.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback: shrinks a view to 98% on touch down and restores full size on up or cancel; it
 * returns false so the view's normal touch and click handling still runs.
 */
public class ScaleTouchListener implements View.OnTouchListener {
	
	/**
	 * One listener instance is shared by all given views; null entries are skipped, and any touch
	 * listener already on a view is replaced.
	 */
	public static void attachScaleEffect(View... view) {
		ScaleTouchListener listener = new  ScaleTouchListener();
		for (View v : view) {
			if(v != null) v.setOnTouchListener(listener);
		}
	}

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    final int action = event.getAction();
    float scale = 0.0f;
    switch (action) {
    case MotionEvent.ACTION_DOWN:
    	scale = 0.98f;
    	break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
    	scale = 1;
    	break;
    // Other actions, such as MOVE, leave the scale unchanged.
    default:
      return false;
    }
    v.setScaleX(scale);
    v.setScaleY(scale);
    return false;
  }
}
