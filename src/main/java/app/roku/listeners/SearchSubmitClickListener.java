/*
 * Sends the current voice search text on click by calling RokuFragment.sendSpeech, the same path
 * the keyboard action takes.
 */
package app.roku.listeners;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;

public class SearchSubmitClickListener implements View.OnClickListener {
    public final RokuFragment fragment;

    public SearchSubmitClickListener(RokuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RokuFragment.sendSpeech(fragment);
    }
}
