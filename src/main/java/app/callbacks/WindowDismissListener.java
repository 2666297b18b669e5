/*
 * Restores the activity window's background alpha to 1.0 when a popup closes, which undoes the 0.5
 * dimming PopupShower applies when it shows the popup.
 */
package app.callbacks;

import android.widget.PopupWindow;

import com.calbetix.tvremote.universal.ui.activity.BaseActivity;

import java.util.Objects;

import common.util.ConnectionHelper;

public final class WindowDismissListener implements PopupWindow.OnDismissListener {

    /**
     * Activity subject
     */
    public final BaseActivity activity;

    @Override
    public final void onDismiss() {
        BaseActivity activity = this.activity;
        // A null activity throws here, before the alpha is changed.
        Objects.requireNonNull(activity);
        ConnectionHelper.setBackgroundAlpha(1.0F, activity);
    }

    /**
     * @param activity Activity
     */
    public WindowDismissListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
