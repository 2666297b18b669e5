/*
 * Supplies three LG remote pages to a ViewPager2 hosted in a fragment. The constructor pre-fills
 * the list so getItemCount returns three, and createFragment then swaps in the instances the pager
 * actually uses.
 */
package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomThreeFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class LgBottomAdapter extends FragmentStateAdapter {

    /**
     * Pages are listed in constructor order (one, two, three); createFragment builds a fresh one
     * for its position and stores it here. An index past 2 throws.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public LgBottomAdapter(@NonNull Fragment hostFragment) {
        // super ties the adapter to the host fragment's child fragment manager and lifecycle.
        super(hostFragment);
        Fragment oneFragment  = new LgBottomOneFragment();
        Fragment twoFragment  = new LgBottomTwoFragment();
        Fragment threeFragment  = new LgBottomThreeFragment();
        oneFragment.setArguments(new Bundle());
        fragments.add(oneFragment);

        twoFragment.setArguments(new Bundle());
        fragments.add(twoFragment);

        threeFragment.setArguments(new Bundle());
        fragments.add(threeFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 maps to the first page, 1 to the second and any other index to the third; set
        // then replaces the entry, so the list keeps the latest instance per position.
        Fragment fragment = position == 0 ? new LgBottomOneFragment() : position == 1 ? new LgBottomTwoFragment() : new LgBottomThreeFragment();
        fragment.setArguments(new Bundle());
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
