package app.ui.callback;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

/** Posted when a tab's connect popup opens: 4 s later "Skip" appears. */
public final class SkipDelayTask implements Runnable {
    public final BaseFragment fragment;

    public SkipDelayTask(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && BaseFragment.skipText != null) {
            BaseFragment.skipText.setVisibility(View.VISIBLE);
        }
    }
}
