/*
 * Click handler that returns the voice panel to its idle state. It hides the input field, confirm
 * icon, loading view and the clear and send controls, shows the wave view again, and empties the
 * typed text.
 */
package app.remote.com.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;

public class ComResetViewsClickListener implements View.OnClickListener {
    private final ComBottomOneFragment fragment;

    public ComResetViewsClickListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE rather than GONE keeps each hidden view's layout space, so the panel does not
        // shift.
        fragment.inputEditText.setVisibility(View.INVISIBLE);
        fragment.confirmIcon.setVisibility(View.INVISIBLE);
        fragment.loadingView.setVisibility(View.INVISIBLE);
        fragment.waveView.setVisibility(View.VISIBLE);
        fragment.inputEditText.setText("");
        fragment.clearText.setVisibility(View.INVISIBLE);
        fragment.sendText.setVisibility(View.INVISIBLE);
    }
}
