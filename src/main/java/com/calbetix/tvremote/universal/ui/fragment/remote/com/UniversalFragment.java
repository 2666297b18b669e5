/*
 * Builds the universal remote screen and sends its menu, back and home keys. initPage sets up a
 * swipeable ViewPager2 of bottom pages with a line indicator, then a tab strip tied to a pager of
 * mode pages whose tabs get icon views. remoteClick first tries the AndroidTvControl connection,
 * then the DeviceManager key control, and otherwise may show a connect popup. After any handled
 * button it runs the rate prompt and logs the button type to analytics.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.service.capability.KeyControl;
import com.google.android.material.tabs.TabLayout;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.ComBottomAdapter;
import com.calbetix.tvremote.universal.adapter.ComTabModeAdapter;
import com.calbetix.tvremote.universal.common.LineStyleVpIndicator;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.view.NoScrollViewPager;

import app.device.DeviceManager;
import app.remote.com.listener.TabSelectedListener;
import ads.analytics.Analytics;

public class UniversalFragment extends BaseFragment {

    @BindView(R.id.tab_mode)
    public TabLayout tabMode;

    @BindView(R.id.no_scroll_view_page)
    public NoScrollViewPager mViewPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_universal, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initPage needs the bound tabMode and mViewPage, so it runs after the super call.
        initPage(view);
    }

    private void initPage(View root) {
        //底部Common
        ViewPager2 commonViewPage = root.findViewById(R.id.common_view_page);
        ComBottomAdapter comBottomAdapter = new ComBottomAdapter(this);
        commonViewPage.setAdapter(comBottomAdapter);

        //指示器
        LineStyleVpIndicator indicator = root.findViewById(R.id.tab_common);
        // requireContext throws if the fragment is not attached, so this setup only works between
        // attach and detach.
        indicator.setUpWithPager(requireContext(), commonViewPage);

        //中间TabLayout
        tabMode.setupWithViewPager(mViewPage);

        //创建适配器
        ComTabModeAdapter comTabModeAdapter = new ComTabModeAdapter(getActivity(), getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        //将适配器添加到viewPager中
        mViewPage.setAdapter(comTabModeAdapter);
        //设置缓存的页数
        mViewPage.setOffscreenPageLimit(2);

        //获取TabLayout的数量
        for (int i = 0; i < tabMode.getTabCount(); i++) {
            //获取Tab
            TabLayout.Tab tab = tabMode.getTabAt(i);
            // The loop follows setAdapter because tabs are created from the adapter's pages; with
            // no pages it does nothing.
            if (tab != null) {
                // Index i reads tabIcons directly, so the array must hold at least as many icons
                // as there are tabs; inflating with a null parent drops the layout root's own
                // params.
                View etTabView = LayoutInflater.from(comTabModeAdapter.context).inflate(R.layout.item_tab_main, null);
                ((ImageView) etTabView.findViewById(R.id.iv_tab_icon)).setImageResource(comTabModeAdapter.tabIcons[i]);
                tab.setCustomView(etTabView);
            }
        }

        mViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMode));

        // The listener is given this fragment so it can respond to tab changes.
        tabMode.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    @OnClick({R.id.ll_menu, R.id.ll_back, R.id.ll_home})
    public void remoteClick(View view) {
        vibrate(100);
        // Stays empty only on the default path, which returns before logging, so an unknown id
        // produces no analytics event.
        String type = "";
        switch (view.getId()) {
            case R.id.ll_menu:
                type = "menu";
                // isAdded is part of the test, so when the fragment is detached the DeviceManager
                // branch is tried even if the Android TV connection is up.
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(KeyEvent.KEYCODE_MENU);
                } else if (DeviceManager.isConnected()) {
                    if (DeviceManager.device.hasCapability(KeyControl.Home) && DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                        DeviceManager.keyControl.home(null);
                    }
                } else {
                    // The connect popup appears only while MyApplication.isAdsEnabled is false;
                    // otherwise an unconnected tap does nothing.
                    if (!MyApplication.isAdsEnabled) {
                        showConnectPopup();
                    }
                }
                // Runs whether or not a key was actually sent.
                checkRatePrompt();
                break;
            case R.id.ll_back:
                type = "back";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(KeyEvent.KEYCODE_BACK);
                } else if (DeviceManager.isConnected()) {
                    if (DeviceManager.device.hasCapability(KeyControl.Back) && DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                        DeviceManager.keyControl.back(null);
                    }
                } else {
                    if (!MyApplication.isAdsEnabled) {
                        showConnectPopup();
                    }
                }
                checkRatePrompt();
                break;
            case R.id.ll_home:
                type = "home";
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(KeyEvent.KEYCODE_HOME);
                } else if (DeviceManager.isConnected()) {
                    if (DeviceManager.device.hasCapability(KeyControl.Home) && DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                        DeviceManager.keyControl.home(null);
                    }
                } else {
                    if (!MyApplication.isAdsEnabled) {
                        showConnectPopup();
                    }
                }
                checkRatePrompt();
                break;
            default:
                return;
        }
        // Logged once per handled tap, after the key branch, with the button type as the value.
        Analytics.logEvent("remote_btn_click", type);
    }
}
