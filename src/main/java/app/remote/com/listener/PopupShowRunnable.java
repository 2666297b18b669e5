/*
 * When run, shows the fragment's speakPopup pinned to the bottom of the window that holds anchor,
 * with zero x and y offsets.
 */
package app.remote.com.listener;

import android.view.Gravity;
import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;

public final class PopupShowRunnable implements Runnable {
    public final ComBottomOneFragment fragment;
    public final View anchor;

    public PopupShowRunnable(ComBottomOneFragment fragment, View anchor) {
        this.fragment = fragment;
        // anchor is used only by showAtLocation to find the window to attach the popup to.
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        ComBottomOneFragment fragment = this.fragment;
        View anchor = this.anchor;

        // A null speakPopup turns the run into a no-op.
        if (fragment.speakPopup != null) {
            fragment.speakPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
