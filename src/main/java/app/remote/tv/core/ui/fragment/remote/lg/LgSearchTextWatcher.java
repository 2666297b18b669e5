package app.remote.tv.core.ui.fragment.remote.lg;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

/**
 * Shows the clear and send buttons of the voice popup while its field holds text (the zero-width
 * space the TV status puts there counts as empty), and hides them otherwise.
 */
public class LgSearchTextWatcher implements TextWatcher {
    private final LgBottomOneFragment fragment;

    public LgSearchTextWatcher(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int visibility = s.toString().replace("\u200B", "").isEmpty() ? View.INVISIBLE : View.VISIBLE;
        fragment.clearButton.setVisibility(visibility);
        fragment.sendButton.setVisibility(visibility);
    }
}
