/*
 * Submits the voice search text when the keyboard's next or done action fires: the keyboard is
 * hidden, the field loses focus and then RokuFragment.sendSpeech runs.
 */
package app.roku.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;
import common.util.ConnectionHelper;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final RokuFragment fragment;

    public SearchEditorActionListener(RokuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            ConnectionHelper.hideKeyboard(fragment.requireContext(), fragment.etSpeak);
            fragment.etSpeak.clearFocus();
            RokuFragment.sendSpeech(fragment);
        }
        // Returning false reports the action as unhandled, so the editor's default handling still
        // follows.
        return false;
    }
}
