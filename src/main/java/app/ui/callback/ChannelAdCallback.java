package app.ui.callback;

import com.calbetix.tvremote.universal.ui.ad.ChannelNativeADView;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

/**
 * The channel ad card's host: lets ChannelNativeAdListener reach the fragment's ad views and adapters.
 */
public class ChannelAdCallback implements ChannelNativeADView.ChannelNativeAdListener {
    public final ChannelFragment owner;

    public ChannelAdCallback(ChannelFragment channelFragment) {
        this.owner = channelFragment;
    }
}
