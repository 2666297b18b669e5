/*
 * Drives a two-page ViewPager2. The constructor seeds the public list so that getItemCount reports
 * two and createFragment can overwrite the slot for the page it builds.
 */
package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamCrossFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamTouchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with SamCrossFragment at position 0 and SamTouchFragment at 1. createFragment builds a
 * fresh one for its position and stores it in the list.
 */
public class SamTabFragmentAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Pre-built entries are never handed to the pager; they only size the list until
     * createFragment overwrites them.
     */
    public SamTabFragmentAdapter(@NonNull Fragment hostFragment) {
        super(hostFragment);
        Fragment fragment = new SamCrossFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Fragment fragment1 = new SamTouchFragment();
        Bundle bundle1 = new Bundle();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 yields SamTouchFragment, and set still rejects positions of 2
        // or more.
        Fragment fragment = position == 0 ? new SamCrossFragment() : new SamTouchFragment();
        fragment.setArguments(new Bundle());
        fragments.set(position, fragment);
        return fragment;
    }
}
