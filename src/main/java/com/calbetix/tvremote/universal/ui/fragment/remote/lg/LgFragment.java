/*
 * Shows the LG remote screen: a bottom pager with a line indicator, a tabbed main pager, and menu,
 * back and home buttons. onViewCreated wires both pagers once the view exists. It relies on
 * tabMode and mViewPage, which LgFragment_ViewBinding fills in. Button presses go through
 * remoteClick. It sends a key through DeviceManager's shared keyControl only when a device is
 * connected and reports the capability, then checks the rate prompt and logs an analytics event.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.service.capability.KeyControl;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.LgBottomAdapter;
import com.calbetix.tvremote.universal.adapter.LgTabFragmentAdapter;
import com.calbetix.tvremote.universal.common.LineStyleVpIndicator;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.device.DeviceManager;
import app.remote.lg.listener.LgTabConfigurator;
import ads.analytics.Analytics;

public class LgFragment extends BaseFragment {
    @BindView(R.id.lg_tab_mode)
    public TabLayout tabMode;
    @BindView(R.id.lg_no_scroll_view_page)
    public ViewPager2 mViewPage;
    public int[] tabIcons = {
            R.drawable.selector_tab_dir,
            R.drawable.selector_tab_touch,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lg, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager2 vpLgBottom = view.findViewById(R.id.lg_view_page);
        LgBottomAdapter bottomAdapter = new LgBottomAdapter(this);
        vpLgBottom.setAdapter(bottomAdapter);
        LineStyleVpIndicator indicator = view.findViewById(R.id.tab_common);
        indicator.setUpWithPager(requireContext(), vpLgBottom);
        LgTabFragmentAdapter adapter = new LgTabFragmentAdapter(this);
        mViewPage.setAdapter(adapter);
        // Swipes are disabled, so the main pager changes page only when a tab is selected through
        // the mediator below.
        mViewPage.setUserInputEnabled(false);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        mViewPage.setOffscreenPageLimit(2);
        // Attaching with autoRefresh true makes the tabs follow adapter changes, and
        // LgTabConfigurator sets up each tab as it is created.
        if (tabMode != null && mViewPage != null) {
            new TabLayoutMediator(tabMode, mViewPage, true, new LgTabConfigurator(this)).attach();
        }
    }

    @OnClick({
            R.id.ll_menu,
            R.id.ll_back,
            R.id.ll_home
    })
    public void remoteClick(@NonNull View view) {
        // Vibration comes first, so even an id that returns early below has already vibrated.
        vibrate(100);
        String event = "";
        int id = view.getId();
        if (id == R.id.ll_menu) {
            // Every branch follows the same pattern. It sends a key only when connected and when
            // both the capability and keyControl are present; when disconnected, it shows the
            // connect popup only while ads are disabled. Example: Back pressed while disconnected
            // with ads enabled sends nothing and shows no popup, yet still checks the rate prompt
            // and logs "back".
            if ((DeviceManager.isConnected())) {
                if (DeviceManager.device.hasCapability("KeyControl.Home") && DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                    DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.SETTING_MENU, null);
                }
            } else if (!MyApplication.isAdsEnabled) {
                showConnectPopup();
            }
            checkRatePrompt();
            event = "menu";
        } else if (id == R.id.ll_back) {
            if ((DeviceManager.isConnected())) {
                if (DeviceManager.device.hasCapability("KeyControl.Back") && DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                    DeviceManager.keyControl.back(null);
                }
            } else if (!MyApplication.isAdsEnabled) {
                showConnectPopup();
            }
            checkRatePrompt();
            event = "back";
        } else if (id == R.id.ll_home) {
            if ((DeviceManager.isConnected())) {
                if (DeviceManager.device.hasCapability("KeyControl.Home") && DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                    DeviceManager.keyControl.home(null);
                }
            } else if (!MyApplication.isAdsEnabled) {
                showConnectPopup();
            }
            checkRatePrompt();
            event = "home";
        } else {
            // Unknown ids leave here, so nothing is logged for them.
            return;
        }
        Analytics.logEvent("remote_btn_click", event);
    }
}
