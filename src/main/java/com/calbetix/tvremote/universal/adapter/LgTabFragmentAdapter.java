/*
 * Provides the two pages of a ViewPager2 in a host fragment, an LG direction pad and a touch pad.
 */
package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComTouchFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgDirFragment;

import java.util.ArrayList;
import java.util.List;

public class LgTabFragmentAdapter extends FragmentStateAdapter {

    /**
     * Page 0 is the LG direction pad and page 1 is the touch pad. createFragment builds a fresh
     * one for its position and stores it here.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * The pre-built entries only size the list to two; the pager obtains its pages through
     * createFragment.
     */
    public LgTabFragmentAdapter(@NonNull Fragment hostFragment) {
        super(hostFragment);
        Fragment dirFragment  = new LgDirFragment();
        Fragment touchFragment  = new ComTouchFragment();
        dirFragment.setArguments(new Bundle());
        fragments.add(dirFragment);

        touchFragment.setArguments(new Bundle());
        fragments.add(touchFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the touch pad; set then replaces the list entry, so the
        // list holds the latest created instance for each page.
        Fragment fragment = position == 0 ? new LgDirFragment() : new ComTouchFragment();
        fragment.setArguments(new Bundle());
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
