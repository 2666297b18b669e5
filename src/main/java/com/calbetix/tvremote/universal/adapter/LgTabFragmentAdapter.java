package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComTouchFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgDirFragment;

import java.util.ArrayList;
import java.util.List;

public class LgTabFragmentAdapter extends FragmentStateAdapter {

    /**
     * Page 0 is the LG direction pad and page 1 is the touch pad. Both instances are built once
     * and reused.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public LgTabFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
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
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
