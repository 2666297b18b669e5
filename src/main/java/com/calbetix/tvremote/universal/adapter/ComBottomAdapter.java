package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomOneFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComBottomTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class ComBottomAdapter extends FragmentStateAdapter {

    /**
     * Instances are built once and handed back as-is by createFragment. The order here is the page
     * order, and positions past index 1 throw.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public ComBottomAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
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
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
