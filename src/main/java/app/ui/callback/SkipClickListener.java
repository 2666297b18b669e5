package app.ui.callback;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

/** "Skip" in a tab's connect popup: closes the popup without connecting. */
public final class SkipClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public SkipClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View view) {
        if (BaseFragment.searchPopup != null) {
            BaseFragment.searchPopup.dismiss();
        }
    }
}
