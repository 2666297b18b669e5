/*
 * When the popup closes, passes alpha 1.0F to ConnectionHelper.setBackgroundAlpha for the
 * fragment's activity.
 */
package app.remote.com.listener;

import android.widget.PopupWindow;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;
import common.util.ConnectionHelper;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ComBottomOneFragment fragment;

    public PopupDismissListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        ConnectionHelper.setBackgroundAlpha(1.0F, fragment.getActivity());
    }
}
