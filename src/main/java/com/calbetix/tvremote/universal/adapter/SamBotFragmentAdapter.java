/*
 * Feeds a ViewPager2 with four pages. The constructor fills the public list with one instance per
 * position, so getItemCount reports four. Each later createFragment call swaps its new instance
 * into that index, keeping the list aligned with the instances the pager last created.
 */
package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamVpFourFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamVpOneFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamVpThreeFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamVpTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Four pages in fixed order: SamVpOneFragment, SamVpTwoFragment, SamVpThreeFragment and
 * SamVpFourFragment at positions 0 to 3. createFragment builds a fresh one for its position and
 * stores it in the list.
 */
public class SamBotFragmentAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();


    /**
     * Each page gets an empty Bundle as arguments, so getArguments is non-null in the page
     * fragments.
     */
    public SamBotFragmentAdapter(@NonNull Fragment hostFragment) {
        super(hostFragment);
        Fragment fragment = new SamVpOneFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Fragment fragment1 = new SamVpTwoFragment();
        Bundle bundle1 = new Bundle();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);


        Fragment fragment2 = new SamVpThreeFragment();
        Bundle bundle2 = new Bundle();
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);


        Fragment fragment3 = new SamVpFourFragment();
        Bundle bundle3 = new Bundle();
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Builds a new instance on every call, as FragmentStateAdapter expects, instead of handing out
     * the pre-built list entry.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new SamVpOneFragment() : position == 1 ? new SamVpTwoFragment()
                : position == 2 ? new SamVpThreeFragment() : new SamVpFourFragment();
        fragment.setArguments(new Bundle());
        // Positions 4 and up would map to SamVpFourFragment in the ternary, but they throw here
        // because the list holds only four slots.
        fragments.set(position, fragment);
        return fragment;
    }
}
