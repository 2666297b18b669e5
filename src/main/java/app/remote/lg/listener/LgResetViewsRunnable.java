package app.remote.lg.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

/**
 * Runnable that hides the speak input and check icon, shows the wave view, and empties the typed
 * text. Unlike the click reset, it leaves the spinner and the clear and send buttons unchanged.
 */
public class LgResetViewsRunnable implements Runnable {
    private final LgBottomOneFragment fragment;

    public LgResetViewsRunnable(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.speakInput.setVisibility(View.INVISIBLE);
        fragment.checkIcon.setVisibility(View.INVISIBLE);
        fragment.waveView.setVisibility(View.VISIBLE);
        fragment.speakInput.setText("");
    }
}
