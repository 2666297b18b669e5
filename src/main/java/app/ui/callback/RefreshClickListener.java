package app.ui.callback;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

/** The refresh icon of a tab's connect popup: searches for TVs again. */
public final class RefreshClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public RefreshClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isAdded()) {
            fragment.startDeviceSearch();
        }
    }
}
