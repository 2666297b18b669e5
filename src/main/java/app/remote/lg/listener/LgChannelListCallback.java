/*
 * Receives the TV's channel list and replaces the fragment's channelList contents with it. Errors
 * are ignored, so the previous list stays in place.
 */
package app.remote.lg.listener;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomThreeFragment;

import java.util.List;

public class LgChannelListCallback implements TVControl.ChannelListListener {
    private final LgBottomThreeFragment fragment;

    public LgChannelListCallback(LgBottomThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ServiceCommandError error) {
    }

    @Override
    public void onSuccess(Object obj) {
        // The untyped result is cast to a list of ChannelInfo. Clearing and refilling keeps the
        // same list object, so any holder of that reference sees the new channels.
        List<ChannelInfo> channels = (List<ChannelInfo>) obj;
        fragment.channelList.clear();
        fragment.channelList.addAll(channels);
    }
}
