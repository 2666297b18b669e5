/*
 * Number-pad page of the remote. The digit buttons 0–9, previous-channel and teletext each send
 * one key string through sendKey. numberClick calls checkRatePrompt before looking at the id. So
 * tapping tv_sam_remote_7, for example, first runs checkRatePrompt and then sends "KEY_7".
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

public class SamVpTwoFragment extends BaseFragment {

    @OnClick({R.id.tv_sam_remote_1, R.id.tv_sam_remote_2, R.id.tv_sam_remote_3, R.id.tv_sam_remote_4
            , R.id.tv_sam_remote_5, R.id.tv_sam_remote_6, R.id.tv_sam_remote_7, R.id.tv_sam_remote_8
            , R.id.tv_sam_remote_9, R.id.tv_sam_remote_0, R.id.tv_sam_remote_pre_ch, R.id.tv_sam_remote_ttx})
    public void numberClick(View view) {
        checkRatePrompt();
        switch (view.getId()) {
            case R.id.tv_sam_remote_1:
                sendKey("KEY_1");
                break;
            case R.id.tv_sam_remote_2:
                sendKey("KEY_2");
                break;
            case R.id.tv_sam_remote_3:
                sendKey("KEY_3");
                break;
            case R.id.tv_sam_remote_4:
                sendKey("KEY_4");
                break;
            case R.id.tv_sam_remote_5:
                sendKey("KEY_5");
                break;
            case R.id.tv_sam_remote_6:
                sendKey("KEY_6");
                break;
            case R.id.tv_sam_remote_7:
                sendKey("KEY_7");
                break;
            case R.id.tv_sam_remote_8:
                sendKey("KEY_8");
                break;
            case R.id.tv_sam_remote_9:
                sendKey("KEY_9");
                break;
            case R.id.tv_sam_remote_0:
                sendKey("KEY_0");
                break;
            case R.id.tv_sam_remote_pre_ch:
                sendKey("KEY_PRECH");
                break;

            case R.id.tv_sam_remote_ttx:
                // The teletext button sends the mix variant of the key.
                sendKey("KEY_TTX_MIX");
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes false for attachToRoot: container only supplies the layout parameters, and the
        // returned view is attached by the fragment framework.
        return inflater.inflate(R.layout.fragment_sam_vp_two, container, false);
    }
}
