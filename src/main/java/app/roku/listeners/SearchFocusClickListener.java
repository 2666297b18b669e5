package app.roku.listeners;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;
import common.util.ConnectionHelper;

public class SearchFocusClickListener implements View.OnClickListener {
    public final RokuFragment fragment;

    public SearchFocusClickListener(RokuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Focus is requested only while the field is not focused; the keyboard is shown either
        // way.
        if (!fragment.etSpeak.isFocused()) {
            fragment.etSpeak.requestFocus();
        }
        ConnectionHelper.showKeyboard(fragment.requireContext());
    }
}
