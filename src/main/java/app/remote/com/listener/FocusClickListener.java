/*
 * On click, focuses the fragment's inputEditText if it is not already focused, then asks
 * ConnectionHelper to show the soft keyboard for the fragment's activity.
 */
package app.remote.com.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;
import common.util.ConnectionHelper;

public class FocusClickListener implements View.OnClickListener{

    public final ComBottomOneFragment fragment;

    public FocusClickListener(ComBottomOneFragment comFragment) {
        this.fragment = comFragment;
    }

    @Override
    public void onClick(View view) {
        // Focus is set before the keyboard is requested so that typed input lands in
        // inputEditText. A field that already has focus is left alone.
        if (!fragment.inputEditText.isFocused()) {
            fragment.inputEditText.requestFocus();
        }
        ConnectionHelper.showKeyboard(fragment.getActivity());
    }
}
