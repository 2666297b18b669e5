/*
 * Returns the voice search panel to its listening state on click: the text field, check icon,
 * spinner and the clear and send buttons are hidden, the wave view is shown and the typed text is
 * emptied.
 */
package app.roku.listeners;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;

public class ResetSearchClickListener implements View.OnClickListener {
    public final RokuFragment fragment;

    public ResetSearchClickListener(RokuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.etSpeak.setVisibility(View.INVISIBLE);
        fragment.checkIcon.setVisibility(View.INVISIBLE);
        fragment.spinKit.setVisibility(View.INVISIBLE);
        fragment.waveView.setVisibility(View.VISIBLE);
        fragment.etSpeak.setText("");
        fragment.tvClear.setVisibility(View.INVISIBLE);
        fragment.tvSend.setVisibility(View.INVISIBLE);
    }
}
