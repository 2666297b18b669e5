/*
 * Click handler that sends the speak input's text through the fragment's sendTextToTv, without the
 * connection and capability checks the editor listener applies first.
 */
package app.remote.lg.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

public class LgFragmentClickListener implements View.OnClickListener {
    private final LgBottomOneFragment fragment;

    public LgFragmentClickListener(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LgBottomOneFragment.sendTextToTv(fragment);
    }
}
