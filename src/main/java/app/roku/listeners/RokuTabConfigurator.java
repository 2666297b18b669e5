/*
 * Builds the custom view of each tab as TabLayoutMediator attaches tabs, inflating item_tab_main
 * and setting its icon from the fragment's tabIcons array by tab position.
 */
package app.roku.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;

public final class RokuTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
  public final RokuFragment fragment;

  public RokuTabConfigurator(RokuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int i) {
    RokuFragment rokuFragment = this.fragment;
    View view = LayoutInflater.from(rokuFragment.requireContext()).inflate(R.layout.item_tab_main, null);
    ((ImageView) view.findViewById(R.id.iv_tab_icon)).setImageResource(rokuFragment.tabIcons[i]);
    tab.setCustomView(view);
  }
}
