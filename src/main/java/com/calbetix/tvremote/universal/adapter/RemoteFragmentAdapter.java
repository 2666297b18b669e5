/*
 * Backs a ViewPager2 with four remote layouts. The constructor pre-fills the public fragments list
 * with one instance per position, which fixes getItemCount at four and gives createFragment a slot
 * to overwrite. The list therefore holds whichever instance the pager last created at each
 * position.
 */
package com.calbetix.tvremote.universal.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetix.tvremote.universal.ui.fragment.remote.com.UniversalFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of remote layouts with fixed positions: 0 UniversalFragment, 1 SamFragment, 2
 * RokuFragment, 3 LgFragment. Instances are built here, and createFragment builds a fresh one for
 * its position and stores it in the list.
 */
public class RemoteFragmentAdapter extends FragmentStateAdapter {
    /**
     * Index equals pager position; this class only replaces entries after construction, so the
     * size stays four.
     */
    public final List<Fragment> fragments = new ArrayList<>();


    public RemoteFragmentAdapter(@NonNull Fragment hostFragment) {
        super(hostFragment);
        Fragment fragment = new UniversalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Fragment fragment1 = new SamFragment();
        Bundle bundle1 = new Bundle();
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        Fragment fragment2 = new RokuFragment();
        Bundle bundle2 = new Bundle();
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        Fragment fragment3 = new LgFragment();
        Bundle bundle3 = new Bundle();
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position past 2 yields LgFragment here, but set throws IndexOutOfBoundsException for
        // positions of 4 or more, so the count and this ternary must change together.
        Fragment fragment = position == 0 ? new UniversalFragment() : position == 1 ? new SamFragment()
                : position == 2 ? new RokuFragment() : new LgFragment();
        fragment.setArguments(new Bundle());
        fragments.set(position, fragment);
        return fragment;
    }
}
