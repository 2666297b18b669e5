/*
 * Supplies the two pages of a ViewPager2 inside a host fragment, one ComBottomOneFragment and one
 * ComBottomTwoFragment. The constructor fills the list so that getItemCount reports two; the pager
 * gets its pages through createFragment.
 */
package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class ComBottomAdapter extends FragmentStateAdapter {

    /**
     * createFragment builds a fresh instance for its position and stores it here. The order here is
     * the page order, and positions past index 1 throw.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public ComBottomAdapter(@NonNull Fragment hostFragment) {
        super(hostFragment);
        Fragment oneFragment  = new ComBottomOneFragment();
        Fragment twoFragment  = new ComBottomTwoFragment();
        oneFragment.setArguments(new Bundle());
        fragments.add(oneFragment);

        twoFragment.setArguments(new Bundle());
        fragments.add(twoFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 yields the first page type and every other position the second; set then
        // overwrites the pre-built entry, so the list holds the most recently created instance for
        // each page.
        Fragment fragment = position == 0 ? new ComBottomOneFragment() : new ComBottomTwoFragment();
        fragment.setArguments(new Bundle());
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
