/*
 * Third page of the remote, holding picture-in-picture, audio description/subtitle, e-manual and
 * media transport buttons. remoteClick maps each bound id to one key string and passes it to
 * sendKey.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

public class SamVpThreeFragment extends BaseFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sam_vp_three, container, false);
    }

    @OnClick({R.id.tv_sam_remote_pip, R.id.tv_sam_remote_ad_subt, R.id.tv_sam_remote_e_manual, R.id.iv_sam_remote_rewind, R.id.iv_sam_remote_pause, R.id.iv_sam_remote_forward, R.id.iv_sam_remote_start, R.id.iv_sam_remote_play, R.id.iv_sam_remote_stop})
    public void remoteClick(View view) {
        // Every listed case overwrites this before sendKey. The default case returns, so the empty
        // value is never sent.
        String code = "";
        // Runs before the switch, so the rate prompt fires even for an unmatched id, and before
        // any key is sent.
        checkRatePrompt();
        switch (view.getId()) {
            case R.id.tv_sam_remote_pip:
                code = "KEY_PIP_ONOFF";
                break;
            case R.id.tv_sam_remote_ad_subt:
                code = "KEY_AD";
                break;
            case R.id.tv_sam_remote_e_manual:
                code = "KEY_PANNEL_MENU";
                break;
            case R.id.iv_sam_remote_rewind:
                code = "KEY_REWIND";
                break;
            case R.id.iv_sam_remote_play:
                code = "KEY_PLAY";
                break;
            case R.id.iv_sam_remote_forward:
                code = "KEY_FF";
                break;
            case R.id.iv_sam_remote_pause:
                code = "KEY_PAUSE";
                break;
            case R.id.iv_sam_remote_start:
                // The button bound as start sends the record key.
                code = "KEY_REC";
                break;
            case R.id.iv_sam_remote_stop:
                code = "KEY_STOP";
                break;
            default:
                return;
        }


        sendKey(code);
    }
}
