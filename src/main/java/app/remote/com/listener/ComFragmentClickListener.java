/*
 * Click handler that only shows the fragment's sent tip; it sends no text and checks no
 * connection.
 */
package app.remote.com.listener;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;

public class ComFragmentClickListener implements View.OnClickListener {
    private final ComBottomOneFragment fragment;

    public ComFragmentClickListener(ComBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ComBottomOneFragment.showSentTip(fragment);
    }
}
