/*
 * Lays out a page of twelve extra Samsung remote buttons and turns each click into a key name
 * passed to sendKey. The click wiring comes from the @OnClick annotation, and remoteClick picks
 * the key by a switch on the clicked view's id.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

public class SamVpFourFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sam_vp_four, container, false);
    }

    /**
     * The ids listed here must match the switch cases below. An id listed here but not handled
     * would fall to the default and send nothing.
     */
    @OnClick({R.id.iv_sam_remote_a, R.id.iv_sam_remote_b, R.id.iv_sam_remote_c, R.id.iv_sam_remote_d, R.id.iv_sam_remote_ch_list, R.id.iv_sam_remote_source, R.id.iv_sam_remote_guide, R.id.iv_sam_remote_tools, R.id.iv_sam_remote_info, R.id.iv_sam_remote_p_size, R.id.iv_sam_remote_sleep, R.id.iv_sam_remote_search})
    public void remoteClick(View view) {
        checkRatePrompt();
        String key;
        switch (view.getId()) {
            // The four lettered buttons a, b, c and d map, in that order, to KEY_RED, KEY_GREEN,
            // KEY_YELLOW and KEY_3D.
            case R.id.iv_sam_remote_a:
                key = "KEY_RED";
                break;
            case R.id.iv_sam_remote_b:
                key = "KEY_GREEN";
                break;
            case R.id.iv_sam_remote_c:
                key = "KEY_YELLOW";
                break;
            case R.id.iv_sam_remote_d:
                key = "KEY_3D";
                break;
            case R.id.iv_sam_remote_ch_list:
                key = "KEY_CH_LIST";
                break;
            case R.id.iv_sam_remote_source:
                key = "KEY_SOURCE";
                break;
            case R.id.iv_sam_remote_guide:
                key = "KEY_GUIDE";
                break;
            case R.id.iv_sam_remote_tools:
                key = "KEY_TOOLS";
                break;
            case R.id.iv_sam_remote_info:
                key = "KEY_INFO";
                break;
            case R.id.iv_sam_remote_p_size:
                key = "KEY_PICTURE_SIZE";
                break;
            case R.id.iv_sam_remote_sleep:
                key = "KEY_SLEEP";
                break;
            // The search button sends KEY_PIP_SCAN.
            case R.id.iv_sam_remote_search:
                key = "KEY_PIP_SCAN";
                break;
            default:
                // Unknown ids return here after the rating prompt check has already run, so no key
                // is sent.
                return;
        }
        sendKey(key);
    }

}
