/*
 * Click handler that closes the fragment's speech popup. The null check makes a click with no
 * popup set do nothing.
 */
package app.remote.com.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;

public class ComPopupDismissClickListener implements View.OnClickListener {
    private final ComBottomOneFragment fragment;

    public ComPopupDismissClickListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.speakPopup != null) {
            fragment.speakPopup.dismiss();
        }
    }
}
