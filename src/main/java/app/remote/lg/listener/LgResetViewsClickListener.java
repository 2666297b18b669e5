/*
 * Click handler that returns the voice panel to idle. It hides the speak input, check icon,
 * spinner and the clear and send buttons, shows the wave view again, and empties the typed text.
 */
package app.remote.lg.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

public class LgResetViewsClickListener implements View.OnClickListener {
    private final LgBottomOneFragment fragment;

    public LgResetViewsClickListener(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE keeps each view's layout space, so the panel does not shift while it is reset.
        fragment.speakInput.setVisibility(View.INVISIBLE);
        fragment.checkIcon.setVisibility(View.INVISIBLE);
        fragment.spinKit.setVisibility(View.INVISIBLE);
        fragment.waveView.setVisibility(View.VISIBLE);
        fragment.speakInput.setText("");
        fragment.clearButton.setVisibility(View.INVISIBLE);
        fragment.sendButton.setVisibility(View.INVISIBLE);
    }
}
