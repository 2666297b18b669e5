/*
 * Forwards tab picks in UniversalFragment's mode strip to its pager; unselecting or reselecting a
 * tab does nothing.
 */
package app.remote.com.listener;

import com.google.android.material.tabs.TabLayout;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.UniversalFragment;

/**
 * Switches the mode pager (d-pad or touchpad) to the selected tab.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final UniversalFragment fragment;

    public TabSelectedListener(UniversalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // mViewPage is read on each pick and may still be null, and then the pick is ignored; the
        // tab position is the page index.
        if (fragment.mViewPage != null) {
            fragment.mViewPage.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
