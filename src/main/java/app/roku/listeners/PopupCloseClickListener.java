/*
 * Closes the fragment's speak popup on click; a null popup is ignored.
 */
package app.roku.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;

public class PopupCloseClickListener implements View.OnClickListener {
    public final RokuFragment fragment;

    public PopupCloseClickListener(RokuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The popup is read at click time, so a popup created after this listener was attached is
        // still the one closed.
        PopupWindow popupWindow = fragment.speakPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
