/*
 * Builds the main Samsung remote screen from two pagers and three fixed buttons. The upper pager
 * holds the pages from SamTabFragmentAdapter and changes only through a TabLayout linked by
 * TabLayoutMediator. The lower pager, from SamBotFragmentAdapter, is tracked by a line indicator.
 * Back, home and menu clicks arrive at remoteClick through SamFragment_ViewBinding, and
 * remoteClick maps the view id to a key name.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.SamBotFragmentAdapter;
import com.calbetix.tvremote.universal.adapter.SamTabFragmentAdapter;
import com.calbetix.tvremote.universal.common.LineStyleVpIndicator;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import tv.remote.app.core.ui.fragment.remote.sam.TabConfigCallback;

@SuppressLint("NonConstantResourceId")
public class SamFragment extends BaseFragment {

    /**
     * Icon selectors, one for each tab position.
     */
    public final int[] tabIcons = {R.drawable.selector_tab_dir, R.drawable.selector_tab_touch};
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tab_sam_remote);
        viewPager = view.findViewById(R.id.vp2_sam_remote_cross);
        SamTabFragmentAdapter adapter = new SamTabFragmentAdapter(this);
        viewPager.setAdapter(adapter);
        // Swiping is turned off, so the upper pages change only when a tab is chosen.
        viewPager.setUserInputEnabled(false);
        if (tabLayout != null && viewPager != null) {
            (new TabLayoutMediator(tabLayout, viewPager, true, new TabConfigCallback(this))).attach();

        }
        ViewPager2 mViewPager2 = view.findViewById(R.id.vp2_sam_remote_bot);
        SamBotFragmentAdapter viewPagerFragmentAdapter = new SamBotFragmentAdapter(this);
        mViewPager2.setAdapter(viewPagerFragmentAdapter);
        LineStyleVpIndicator llcIndicator =  view.findViewById(R.id.llc_vp2_sam_bot_indicator);
        // The indicator follows the lower pager, which, unlike the upper one, keeps swipe input
        // on.
        llcIndicator.setUpWithPager(requireContext(), mViewPager2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sam, container, false);
    }

    @OnClick({R.id.iv_sam_remote_back, R.id.iv_sam_remote_home, R.id.iv_sam_remote_menu})
    public void remoteClick(View view) {
        checkRatePrompt();
        String key;
        switch (view.getId()) {
            case R.id.iv_sam_remote_back:
                key = "KEY_RETURN";
                break;
            case R.id.iv_sam_remote_home:
                key = "KEY_HOME";
                break;
            case R.id.iv_sam_remote_menu:
                key = "KEY_MENU";
                break;
            default:
                return;
        }
        sendKey(key);
    }

}
