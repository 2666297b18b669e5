package app.remote.lg.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;
import common.util.ConnectionHelper;

public class LgSearchFocusClickListener implements View.OnClickListener {
    private final LgBottomOneFragment fragment;

    public LgSearchFocusClickListener(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Focus is requested only when the field reports focusable; the keyboard is shown
        // either way.
        if (fragment.speakInput.isFocusable()) {
            fragment.speakInput.requestFocus();
        }
        ConnectionHelper.showKeyboard(fragment.requireActivity());
    }
}
