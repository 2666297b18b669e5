/*
 * Runs when the voice popup closes and sets the activity's background alpha back to 1.0, which is
 * fully opaque. requireActivity means the fragment must still be attached when the popup is
 * dismissed.
 */
package app.remote.lg.listener;

import android.widget.PopupWindow;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;
import common.util.ConnectionHelper;

public final class LgPopupDismissListener implements PopupWindow.OnDismissListener {
    private final LgBottomOneFragment fragment;

    public LgPopupDismissListener(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        ConnectionHelper.setBackgroundAlpha(1.0f, fragment.requireActivity());
    }
}
