/*
 * Fills the channel fragment's grid when the TV returns its app list. The apps are cached and
 * copied into the fragment's list, the grid adapter is attached the first time, and the shortcut
 * and grid views are shown while the empty and placeholder views are hidden; an error leaves the
 * screen as it was.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calbetix.tvremote.universal.MyApplication;
import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

/**
 * Takes the TV's app list (LG / Connect SDK TVs): the apps fill the grid through appAdapter, and the app store,
 * Netflix and YouTube shortcuts are shown above it.
 */
public class ChannelFragmentAppListListener implements Launcher.AppListListener {
    public final ChannelFragment fragment;

    public ChannelFragmentAppListListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<AppInfo> apps) {
        ChannelFragment f = fragment;
        // Without the recycler view there is nothing to fill, so the answer is dropped, cache
        // included.
        if (f.mRvChannel == null) return;
        f.appInfoCache = apps;
        // Clearing first makes a second answer replace the list rather than append to it.
        f.appInfos.clear();
        f.appInfos.addAll(apps);
        // The three-column layout and binding are set only while the grid shows another adapter,
        // so repeat answers only swap the data.
        if (f.mRvChannel.getAdapter() != f.appAdapter) {
            f.mRvChannel.setLayoutManager(new GridLayoutManager(MyApplication.context, 3));
            f.appAdapter.bindToRecyclerView(f.mRvChannel);
        }
        f.appAdapter.setNewData(f.appInfos);
        f.mTvChannelOne.setVisibility(View.VISIBLE);
        f.mTvChannelTwo.setVisibility(View.VISIBLE);
        f.mTvChannelThree.setVisibility(View.VISIBLE);
        f.mEmpty.setVisibility(View.GONE);
        f.mTempAd.setVisibility(View.GONE);
        f.mRvChannel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ServiceCommandError error) {
    }
}
