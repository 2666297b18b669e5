/*
 * Gives the LG remote's third bottom panel its 3D toggle and its channel and program stepping
 * buttons. Once the view exists, it asks the connected TV for channel and program lists through
 * callback objects that are handed this fragment. Clicks reach remoteClick through listeners that
 * the companion binding class attaches. Each stepping button tunes the entry at its own index and
 * then moves that index on, so repeated presses walk the list. Connection state and the control
 * objects come from the static DeviceManager.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.connectsdk.core.ChannelInfo;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.device.DeviceManager;
import app.remote.lg.listener.LgChannelListCallback;
import app.remote.lg.listener.LgProgramListCallback;
import ads.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public class LgBottomThreeFragment extends BaseFragment {

    /**
     * Entries the channel-list button cycles through; it starts empty, and while it is empty a
     * press tunes nothing.
     */
    public List<ChannelInfo> channelList = new ArrayList<>();

    /**
     * Entries the program-list button cycles through; they are tuned with setChannel too, so they
     * hold ChannelInfo values.
     */
    public List<ChannelInfo> programList = new ArrayList<>();

    /**
     * Index of the entry the next press tunes in each list; only remoteClick changes these.
     */
    public int channelIndex = 0;
    public int programIndex = 0;

    /**
     * 3D state last requested; it starts false, so the first press sends true.
     */
    public boolean threeDEnabled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each list is requested only while connected and when the device advertises the matching
        // capability; otherwise the list is left as it is.
        if (DeviceManager.isConnected()
                && DeviceManager.device.hasCapability("TVControl.Channel.List")
                && DeviceManager.isConnected()) {
            if (DeviceManager.tvControl != null) {
                DeviceManager.tvControl.getChannelList(new LgChannelListCallback(this));
            }
        }
        if (DeviceManager.isConnected()
                && DeviceManager.device.hasCapability("TVControl.Program.List")
                && DeviceManager.isConnected()) {
            if (DeviceManager.tvControl != null) {
                DeviceManager.tvControl.getProgramList(new LgProgramListCallback(this));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lg_bottom_three, container, false);
        return view;
    }

    @OnClick({R.id.cl_3d_mode, R.id.cl_channel_list,
            R.id.cl_program_list})
    public void remoteClick(View view) {
        vibrate(100);
        String btnName = "";
        switch (view.getId()) {
            case R.id.cl_3d_mode:
                btnName = "3d";
                if (DeviceManager.isConnected()) {
                    if (DeviceManager.device.hasCapability("TVControl.3D.Set")) {
                        if (DeviceManager.isConnected()) {
                            // Flipped before sending, so the new state is what goes out; if
                            // tvControl is null the flag still flips with nothing sent.
                            threeDEnabled = !threeDEnabled;
                            if (DeviceManager.tvControl != null) {
                                DeviceManager.tvControl.set3DEnabled(threeDEnabled, null);
                            }
                        } else if (!MyApplication.isAdsEnabled)
                            showConnectPopup();
                    }
                } else if (!MyApplication.isAdsEnabled)
                    showConnectPopup();

                break;
            case R.id.cl_channel_list:
                btnName = "channel list";
                if (DeviceManager.isConnected()) {
                    // With three entries and index 0, presses tune entries 0, 1, 2 and then 0
                    // again. With an empty list nothing is tuned, and since 0 < -1 is false the
                    // index stays 0.
                    if (DeviceManager.tvControl != null &&
                            channelList.size() > 0) {
                        DeviceManager.tvControl.setChannel(channelList.get(channelIndex), null);
                    }
                    // Step to the next channel, wrapping around at the end of the list
                    if (channelIndex < channelList.size() - 1) {
                        channelIndex++;
                    } else {
                        channelIndex = 0;
                    }
                } else if (!MyApplication.isAdsEnabled)
                    showConnectPopup();

                break;
            case R.id.cl_program_list:
                btnName = "program list";
                if (DeviceManager.isConnected()) {
                    if (DeviceManager.tvControl != null &&
                            programList.size() > 0)
                        DeviceManager.tvControl.setChannel(programList.get(programIndex), null);
                    // Step to the next program, wrapping around at the end of the list
                    if (programIndex < programList.size() - 1) {
                        programIndex++;
                    } else {
                        programIndex = 0;
                    }
                } else if (!MyApplication.isAdsEnabled)
                    showConnectPopup();

                break;
            // Ids other than the three bound ones return here, skipping the rating check and
            // analytics.
            default:
                return;
        }
        // Reached after every handled button, connected or not, so a press with no TV is still
        // logged.
        checkRatePrompt();
        Analytics.logEvent("remote_btn_click", btnName);
    }

}
