/*
 * Gives each tab a custom view inflated from item_tab_main, with its icon taken from the
 * fragment's tabIcons at the tab's position. tabIcons therefore needs an entry for every position
 * the mediator configures; a position past its end throws ArrayIndexOutOfBoundsException.
 */
package tv.remote.app.core.ui.fragment.remote.sam;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamFragment;

/**
 * Samsung twin of RokuTabConfigurator: each tab's custom view shows the icon for its position.
 */
public final class TabConfigCallback implements TabLayoutMediator.TabConfigurationStrategy {
  public final SamFragment fragment;

  public TabConfigCallback(SamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int i) {
    // The parent is null because the view is not attached here; setCustomView places it in the
    // tab.
    View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_tab_main, null);
    ((ImageView) view.findViewById(R.id.iv_tab_icon)).setImageResource(fragment.tabIcons[i]);
    tab.setCustomView(view);
  }
}
