package app.ui.callback;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

import app.util.AppHelper;

import java.util.List;

/**
 * Splits a delivered channel list: the first three go into the header icon slots (channels) and
 * the rest fill channelAdapter.
 */
public final class ChannelListConsumer implements h.a.t.b_2 {
    public final ChannelFragment fragment;

    @Override
    public final void accept(Object obj) {
        ChannelFragment channelFragment = this.fragment;
        List list = (List) obj;
        // The remote IP is read once here and reused for every icon URL built below.
        String string = AppHelper.getString(MyApplication.instance, "now_activity_remote_ip", "");
        // secondaryChannels holds the delivered list itself, so the removals below also change the
        // caller's list.
        channelFragment.secondaryChannels = list;
        // Cleared so the header channels from an earlier delivery do not pile up.
        channelFragment.channels.clear();
        // Visibility 8 is GONE and 0 is VISIBLE. With an empty list all icon slots and the list
        // are hidden, and mEmpty shows only when shouldShowInterstitial() is true.
        if (list.isEmpty()) {
            channelFragment.mIvChannelOne.setVisibility(8);
            channelFragment.mIvChannelTwo.setVisibility(8);
            channelFragment.mIvChannelThree.setVisibility(8);
            if (BaseFragment.shouldShowInterstitial()) {
                channelFragment.mEmpty.setVisibility(0);
            } else {
                channelFragment.mEmpty.setVisibility(8);
            }
            channelFragment.mRvChannel.setVisibility(8);
        } else {
            channelFragment.mTempAd.setVisibility(8);
            channelFragment.mTvChannelOne.setVisibility(8);
            channelFragment.mTvChannelTwo.setVisibility(8);
            channelFragment.mTvChannelThree.setVisibility(8);
            channelFragment.mEmpty.setVisibility(8);
            channelFragment.mRvChannel.setVisibility(0);
            for (g.l.b.a channelItem2 : (List<g.l.b.a>) list) {
                String str = channelItem2.a_4;
            }
            // Up to three channels go to the header slots and leave the adapter list.
            // secondaryChannels is this same list, so each removal shifts the next channel to index 0.
            if (list.size() == 1) {
                g.e.a.b_2.d(MyApplication.instance).k(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((g.l.b.a) list.get(0)).a_4)).t(channelFragment.mIvChannelOne);
                channelFragment.channels.add((g.l.b.a) list.get(0));
                channelFragment.secondaryChannels.remove(list.get(0));
            } else if (list.size() == 2) {
                g.e.a.b_2.d(MyApplication.instance).k(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((g.l.b.a) list.get(0)).a_4)).t(channelFragment.mIvChannelOne);
                g.e.a.b_2.d(MyApplication.instance).k(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((g.l.b.a) list.get(1)).a_4)).t(channelFragment.mIvChannelTwo);
                channelFragment.channels.add((g.l.b.a) list.get(0));
                channelFragment.channels.add((g.l.b.a) list.get(1));
                channelFragment.secondaryChannels.remove(list.get(0));
                channelFragment.secondaryChannels.remove(list.get(0));
            } else if (list.size() >= 3) {
                // With five channels, indexes 0 to 2 fill the three slots and the adapter gets the
                // remaining two.
                g.e.a.b_2.d(MyApplication.instance).k(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((g.l.b.a) list.get(0)).a_4)).t(channelFragment.mIvChannelOne);
                g.e.a.b_2.d(MyApplication.instance).k(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((g.l.b.a) list.get(1)).a_4)).t(channelFragment.mIvChannelTwo);
                g.e.a.b_2.d(MyApplication.instance).k(AppHelper.buildIconUrl(AppHelper.buildLocalUrl(string), ((g.l.b.a) list.get(2)).a_4)).t(channelFragment.mIvChannelThree);
                channelFragment.channels.add((g.l.b.a) list.get(0));
                channelFragment.channels.add((g.l.b.a) list.get(1));
                channelFragment.channels.add((g.l.b.a) list.get(2));
                channelFragment.secondaryChannels.remove(list.get(0));
                channelFragment.secondaryChannels.remove(list.get(0));
                channelFragment.secondaryChannels.remove(list.get(0));
                channelFragment.mIvChannelOne.setVisibility(0);
                channelFragment.mIvChannelTwo.setVisibility(0);
                channelFragment.mIvChannelThree.setVisibility(0);
            }
            // The adapter gets what is left after the header removals. With two channels it gets
            // an empty list; with five it gets two rows.
            channelFragment.channelAdapter.setNewData(channelFragment.secondaryChannels);
        }
        for (g.l.b.a channelItem3 : channelFragment.secondaryChannels) {
            String str2 = channelItem3.a_4;
        }
    }

    public ChannelListConsumer(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }
}
