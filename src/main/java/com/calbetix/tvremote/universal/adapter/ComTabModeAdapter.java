/*
 * Feeds a two-page FragmentPagerAdapter whose first page depends on the mode passed at
 * construction and whose second page is always the touch pad.
 */
package com.calbetix.tvremote.universal.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComDirFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComTouchFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgDirFragment;

public class ComTabModeAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page: index 0 holds the direction selector and index 1 the touch selector.
     */
    public int[] tabIcons = {R.drawable.selector_tab_dir, R.drawable.selector_tab_touch};
    public Context context;
    public int mode=1;

    public ComTabModeAdapter(Context context,FragmentManager fm,int mode) {
        super(fm);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getCount() { return 2; }


    //Fragment的创建
    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Mode 1 gives ComDirFragment, mode 2 LgDirFragment and any other mode
                // ComTouchFragment, so mode 3 shows the touch pad on both pages.
                if (mode==1) fragment = new ComDirFragment();
                else if (mode==2) fragment = new LgDirFragment();
                else fragment = new ComTouchFragment();
                break;
            case 1:
                fragment = new ComTouchFragment();
                break;
        }
        return fragment;
    }
}
