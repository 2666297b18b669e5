/*
 * Receives a list of channels from an RxJava stream and lays it out on a ChannelFragment. The
 * first channels, up to three, become icon slots loaded through Glide, and whatever remains goes
 * to the fragment's channel adapter. The icon URLs are built from the remote IP saved in
 * preferences under "now_activity_remote_ip". The fragment's channels list is rebuilt on each
 * call, while channelCache is replaced by the delivered list itself.
 */
package app.ui.callback;

import android.view.View;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

import app.util.AppHelper;
import channel.model.ChannelItem;

import java.util.List;

public final class ChannelListConsumer implements io.reactivex.functions.Consumer {
    public final ChannelFragment fragment;

    /**
     * Runs on each emission. The value is cast to List without a check, so any other type fails
     * here with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ChannelFragment channelFragment = this.fragment;
        List list = (List) obj;
        // Read once per call and shared by every icon URL built below.
        String string = AppHelper.getString(MyApplication.instance, "now_activity_remote_ip", "");
        // channelCache holds the delivered list itself, so the removals below also change the
        // caller's list.
        channelFragment.channelCache = list;
        // Cleared before filling, so channels holds only this call's header channels, which is at
        // most three.
        channelFragment.channels.clear();
        // With an empty list all icon slots and the list are hidden, and mEmpty shows only when shouldShowInterstitial() is true.
        if (list.isEmpty()) {
            channelFragment.mIvChannelOne.setVisibility(View.GONE);
            channelFragment.mIvChannelTwo.setVisibility(View.GONE);
            channelFragment.mIvChannelThree.setVisibility(View.GONE);
            if (BaseFragment.shouldShowInterstitial()) {
                channelFragment.mEmpty.setVisibility(View.VISIBLE);
            } else {
                channelFragment.mEmpty.setVisibility(View.GONE);
            }
            channelFragment.mRvChannel.setVisibility(View.GONE);
        } else {
            // A non-empty list hides mTempAd, the text slots and mEmpty in every branch, so only
            // the icons and the list view can show.
            channelFragment.mTempAd.setVisibility(View.GONE);
            channelFragment.mTvChannelOne.setVisibility(View.GONE);
            channelFragment.mTvChannelTwo.setVisibility(View.GONE);
            channelFragment.mTvChannelThree.setVisibility(View.GONE);
            channelFragment.mEmpty.setVisibility(View.GONE);
            channelFragment.mRvChannel.setVisibility(View.VISIBLE);
            // Up to three channels go to the header slots and leave the adapter list.
            // channelCache is this same list, so each removal shifts the next channel to index 0.
            if (list.size() == 1) {
                // Example with one channel: its icon fills slot one and it moves into channels, so
                // the adapter later receives an empty list.
                com.bumptech.glide.Glide.with(MyApplication.instance).load(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((ChannelItem) list.get(0)).id)).into(channelFragment.mIvChannelOne);
                channelFragment.channels.add((ChannelItem) list.get(0));
                channelFragment.channelCache.remove(list.get(0));
                channelFragment.mIvChannelOne.setVisibility(View.VISIBLE);
                channelFragment.mIvChannelTwo.setVisibility(View.GONE);
                channelFragment.mIvChannelThree.setVisibility(View.GONE);
            } else if (list.size() == 2) {
                com.bumptech.glide.Glide.with(MyApplication.instance).load(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((ChannelItem) list.get(0)).id)).into(channelFragment.mIvChannelOne);
                com.bumptech.glide.Glide.with(MyApplication.instance).load(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((ChannelItem) list.get(1)).id)).into(channelFragment.mIvChannelTwo);
                channelFragment.channels.add((ChannelItem) list.get(0));
                channelFragment.channels.add((ChannelItem) list.get(1));
                // Both removals read index 0, because after the first removal the second channel
                // has shifted there. For [A, B] the list becomes [B] and then [].
                channelFragment.channelCache.remove(list.get(0));
                channelFragment.channelCache.remove(list.get(0));
                channelFragment.mIvChannelOne.setVisibility(View.VISIBLE);
                channelFragment.mIvChannelTwo.setVisibility(View.VISIBLE);
                channelFragment.mIvChannelThree.setVisibility(View.GONE);
            } else if (list.size() >= 3) {
                com.bumptech.glide.Glide.with(MyApplication.instance).load(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((ChannelItem) list.get(0)).id)).into(channelFragment.mIvChannelOne);
                com.bumptech.glide.Glide.with(MyApplication.instance).load(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((ChannelItem) list.get(1)).id)).into(channelFragment.mIvChannelTwo);
                com.bumptech.glide.Glide.with(MyApplication.instance).load(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((ChannelItem) list.get(2)).id)).into(channelFragment.mIvChannelThree);
                channelFragment.channels.add((ChannelItem) list.get(0));
                channelFragment.channels.add((ChannelItem) list.get(1));
                channelFragment.channels.add((ChannelItem) list.get(2));
                // For [A, B, C, D] these three removals leave [D], which is all the adapter shows
                // beneath the three icons.
                channelFragment.channelCache.remove(list.get(0));
                channelFragment.channelCache.remove(list.get(0));
                channelFragment.channelCache.remove(list.get(0));
                channelFragment.mIvChannelOne.setVisibility(View.VISIBLE);
                channelFragment.mIvChannelTwo.setVisibility(View.VISIBLE);
                channelFragment.mIvChannelThree.setVisibility(View.VISIBLE);
            }
            // Runs after the branches, so the adapter always gets the list with its header
            // channels already taken out. For three channels or fewer, that list is empty.
            channelFragment.channelAdapter.setNewData(channelFragment.channelCache);
        }
    }

    public ChannelListConsumer(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }
}
