package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuCrossFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuTouchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-page pager with RokuCrossFragment at position 0 and RokuTouchFragment at 1. createFragment
 * builds a fresh one for its position and stores it in the list.
 */
public class RokuTabFragmentAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    public RokuTabFragmentAdapter(@NonNull Fragment hostFragment) {
        super(hostFragment);
        Fragment fragment = new RokuCrossFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Fragment fragment1 = new RokuTouchFragment();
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
        // A position outside the list throws, so getItemCount must stay equal to the list size.
        Fragment fragment = position == 0 ? new RokuCrossFragment() : new RokuTouchFragment();
        fragment.setArguments(new Bundle());
        fragments.set(position, fragment);
        return fragment;
    }
}
