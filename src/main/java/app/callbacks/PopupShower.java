package app.callbacks;

import android.view.Gravity;
import android.view.View;

import com.calbetix.tvremote.universal.ui.activity.BaseActivity;

import common.util.ConnectionHelper;

/**
 * Runnable for showing popup window
 */
public final class PopupShower implements Runnable {

    /**
     * Activity subject
     */
    public final BaseActivity activity;

    /**
     * Anchor view
     */
    public final View attachView;

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        View attachView = this.attachView;
        // Skips when there is no popup or the activity is finishing, so no window is attached to
        // an activity being torn down.
        if (activity.popupWindow != null && !activity.isFinishing()) {
            // Bottom gravity with zero offsets, placed in attachView's window.
            activity.popupWindow.showAtLocation(attachView, Gravity.BOTTOM, 0, 0);
            // Dims the background to 0.5; the dismiss listener set next restores it to 1.0.
            ConnectionHelper.setBackgroundAlpha(0.5F, activity);
            activity.popupWindow.setOnDismissListener(new WindowDismissListener(activity));
        }
    }

    /**
     * @param activity   Activity source
     * @param attachView Anchor
     */
    public PopupShower(BaseActivity activity, View attachView) {
        super();
        this.activity = activity;
        this.attachView = attachView;
    }
}
