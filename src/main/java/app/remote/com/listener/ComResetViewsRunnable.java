package app.remote.com.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;

/**
 * Runnable that hides the input field and confirm icon and shows the wave view again. Unlike the
 * click reset, it leaves the text, loading view and send controls as they are.
 */
public class ComResetViewsRunnable implements Runnable {
    private final ComBottomOneFragment fragment;

    public ComResetViewsRunnable(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.inputEditText.setVisibility(View.INVISIBLE);
        fragment.confirmIcon.setVisibility(View.INVISIBLE);
        fragment.waveView.setVisibility(View.VISIBLE);
    }
}
