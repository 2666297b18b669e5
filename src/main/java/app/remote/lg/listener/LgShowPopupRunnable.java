/*
 * Runnable that shows the fragment's voice popup at the bottom of the window holding the given
 * anchor, with no offset. The popup is read when run executes, so one set after construction is
 * still shown, and a null popup is skipped.
 */
package app.remote.lg.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

public final class LgShowPopupRunnable implements Runnable {
    private final LgBottomOneFragment fragment;
    private final View anchor;

    public LgShowPopupRunnable(LgBottomOneFragment fragment, View anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        PopupWindow popup = fragment.voicePopup;
        if (popup != null) {
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
