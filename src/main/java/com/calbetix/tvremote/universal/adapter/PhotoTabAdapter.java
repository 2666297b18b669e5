/*
 * Supplies a two-tab fragment pager with PhotoFragment and AlbumFragment, titled from string
 * resources. The tab count comes from the titles array, so the array and getItem's cases must stay
 * in step.
 */
package com.calbetix.tvremote.universal.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.AlbumFragment;
import com.calbetix.tvremote.universal.ui.fragment.PhotoFragment;

public class PhotoTabAdapter extends FragmentPagerAdapter {

    public Context context;

    /**
     * Resolved through the application instance when the adapter is constructed, so
     * MyApplication.instance must already be set by then.
     */
    public String[] titles = { MyApplication.instance.getResources().getString(R.string.all_photos),
            MyApplication.instance.getResources().getString(R.string.album)};

    public PhotoTabAdapter( Context context , FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment f;
        // default shares case 0, so any position other than 1 yields PhotoFragment, and each call
        // builds a fresh instance.
        switch (position){
            default:
            case 0:
                f =  new PhotoFragment();
                break;
            case 1:
                f =  new AlbumFragment();
                break;
        }
        return f;
    }

}
