/*
 * Keeps PhotoActivity's pager and the custom title views of its tab strip in step as the user
 * picks tabs. It holds only the activity and reads its viewPager on every selection.
 */
package app.remote.cast.core.ui.listener;

import com.google.android.material.tabs.TabLayout;
import com.calbetix.tvremote.universal.ui.activity.PhotoActivity;

/**
 * PhotoActivity's tabs: a picked tab shows its page and marks its custom title view selected.
 */
public class PhotoTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final PhotoActivity activity;

    public PhotoTabSelectedListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the pager index, so tabs and pages must be in the
        // same order.
        activity.viewPager.setCurrentItem(tab.getPosition());
        if (tab.getCustomView() != null) tab.getCustomView().setSelected(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) tab.getCustomView().setSelected(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
