package app.remote.com.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;

/**
 * Shows the clear and send buttons of the voice popup while its field holds text (the zero-width
 * space the TV status puts there counts as empty), and hides them otherwise.
 */
public class ComTextWatcher implements TextWatcher {
    private final ComBottomOneFragment fragment;

    public ComTextWatcher(ComBottomOneFragment fragment) {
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
        fragment.clearText.setVisibility(visibility);
        fragment.sendText.setVisibility(visibility);
    }
}
