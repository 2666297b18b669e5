/*
 * Resets the voice search panel when run, hiding the text field and check icon, showing the wave
 * view and emptying the text.
 */
package app.roku.listeners;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;

public class ResetSearchRunnable implements Runnable {
    public final RokuFragment fragment;

    public ResetSearchRunnable(RokuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Unlike the click reset, this leaves the spinner and the clear and send buttons as they
        // are.
        fragment.etSpeak.setVisibility(View.INVISIBLE);
        fragment.checkIcon.setVisibility(View.INVISIBLE);
        fragment.waveView.setVisibility(View.VISIBLE);
        fragment.etSpeak.setText("");
    }
}
