/*
 * Shows the Samsung touchpad page. Touches on the pad image go to a SamTouchListener that holds
 * this fragment. A vip badge is set by the interstitial check when the view is created, and hidden
 * when an event_vip message arrives on the main thread.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.model.KeyValue;

import tv.remote.app.core.ui.fragment.remote.sam.SamTouchListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SamTouchFragment extends BaseFragment {
    public ImageView mTouchArea;
    public GestureDetector gestureDetector;
    public ImageView vipIcon;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTouchArea = view.findViewById(R.id.iv_sam_remote_touch);
        vipIcon = view.findViewById(R.id.iv_sam_remote_touch_vip);
        mTouchArea.setOnTouchListener(new SamTouchListener(this));
        // Hides the badge when interstitials are to be shown and shows it otherwise. This check
        // runs once each time the view is created.
        if (BaseFragment.shouldShowInterstitial()) {
            vipIcon.setVisibility(View.GONE);
        }else {
            vipIcon.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sam_touch,container,false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The null check covers events delivered before onViewCreated has found the badge. This
     * handler only ever hides the badge; it never shows it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue keyValue) {
        if (keyValue.key.equals("event_vip")) {
            if (vipIcon != null) {
                vipIcon.setVisibility(View.GONE);
            }
        }
    }


}
