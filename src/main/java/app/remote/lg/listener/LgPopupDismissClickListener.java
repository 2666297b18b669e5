/*
 * Click handler that closes the fragment's voice popup. The null check makes a click with no popup
 * set do nothing.
 */
package app.remote.lg.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

public class LgPopupDismissClickListener implements View.OnClickListener {
    private final LgBottomOneFragment fragment;

    public LgPopupDismissClickListener(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.voicePopup != null) {
            fragment.voicePopup.dismiss();
        }
    }
}
