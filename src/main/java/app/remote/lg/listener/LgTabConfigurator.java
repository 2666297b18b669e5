package app.remote.lg.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgFragment;

/**
 * Supplies each tab's custom view for a TabLayoutMediator. It inflates the tab item layout, sets
 * its icon from the fragment's tabIcons at the tab's position, and attaches the view to the tab.
 */
public final class LgTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final LgFragment fragment;

    public LgTabConfigurator(LgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position indexes tabIcons directly, so tabIcons needs at least as many entries as there
        // are tabs; for example, position 2 uses tabIcons[2].
        View customView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_tab_main, null);
        ((ImageView) customView.findViewById(R.id.iv_tab_icon)).setImageResource(fragment.tabIcons[position]);
        tab.setCustomView(customView);
    }
}
