/*
 * First page of the remote. Its volume and channel up/down images get touch listeners built with a
 * drawable and a key code. Mute, exit, voice and keyboard clicks arrive through remoteClick. A
 * badge view called vip is shown or hidden according to shouldShowInterstitial, and it is hidden
 * for good when an "event_vip" event arrives. The view fields are assigned by
 * SamVpOneFragment_ViewBinding, so they must be bound before onViewCreated uses them.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.model.KeyValue;
import app.remote.tv.core.ui.callback.control.touch.ChannelTouchListener;
import app.remote.tv.core.ui.callback.control.touch.VolumeTouchListener;

import ads.analytics.Analytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SamVpOneFragment extends BaseFragment {
    /**
     * Filled by SamVpOneFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.iv_sam_remote_vol_bg)
    public ImageView mVolBg;
    @BindView(R.id.iv_sam_remote_vol_up)
    public ImageView mVolUp;
    @BindView(R.id.iv_sam_remote_vol_down)
    public ImageView mVolDown;
    @BindView(R.id.iv_sam_remote_p_bg)
    public ImageView mPbg;
    @BindView(R.id.iv_sam_remote_p_up)
    public ImageView mpUp;
    @BindView(R.id.iv_sam_remote_p_down)
    public ImageView mpDown;
    @BindView(R.id.iv_sam_remote_keyboard_vip)
    public ImageView vip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sam_vp_one, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each listener gets this fragment, a drawable resource and the key string for its
        // direction. Volume keys use VolumeTouchListener and channel keys use
        // ChannelTouchListener.
        mVolUp.setOnTouchListener(new VolumeTouchListener(this, R.drawable.com_or_sam_up, "KEY_VOLUP"));
        mVolDown.setOnTouchListener(new VolumeTouchListener(this, R.drawable.com_or_sam_down,"KEY_VOLDOWN"));
        mpUp.setOnTouchListener(new ChannelTouchListener(this, R.drawable.com_or_sam_up,"KEY_CHUP"));
        mpDown.setOnTouchListener(new ChannelTouchListener(this, R.drawable.com_or_sam_down,"KEY_CHDOWN"));

        // The badge is visible exactly when shouldShowInterstitial returns false, and hidden
        // otherwise.
        vip.setVisibility(shouldShowInterstitial() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.iv_sam_remote_voice, R.id.iv_sam_remote_keyboard, R.id.iv_sam_remote_mute, R.id.iv_sam_remote_exit})
    public void remoteClick(View view) {
        // Mute and exit send a key, and voice only logs an analytics event. All three then break
        // to checkRatePrompt. Keyboard also breaks there when shouldShowInterstitial is true;
        // otherwise it leaves through return.
        switch (view.getId()) {
            case R.id.iv_sam_remote_mute:
                sendKey("KEY_MUTE");
                break;
            case R.id.iv_sam_remote_voice:
                Analytics.logEvent("remote_btn_click","iv_sam_remote_voice");
                break;
            case R.id.iv_sam_remote_exit:
                sendKey("KEY_EXIT");
                break;
            case R.id.iv_sam_remote_keyboard:
                Analytics.logEvent("remote_btn_click","iv_sam_remote_keyboard");
                if (shouldShowInterstitial()) {
                    break;
                }
                // Otherwise the keyboard is locked: open the subscription page
                if (!requireActivity().isFinishing()) {
                    // Skipped while the activity is finishing, so no new screen is started from a
                    // closing one.
                    Intent intent = new Intent(requireActivity(), SubscribeActivity.class);
                    intent.putExtra("page", 2);
                    startActivity(intent);
                }
                // Return rather than break, so opening the subscription page never triggers the
                // rate prompt.
                return;
            default:
                // Any id not listed above does nothing, including the rate prompt.
                return;
        }
        // Reached only through one of the breaks above.
        checkRatePrompt();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventMsg(KeyValue keyValue) {
        if (keyValue.key.equals("event_vip")) {
            if (vip != null) {
                vip.setVisibility(View.GONE);
            }
        }
    }
}
