/*
 * Shows the device's images in tabbed pages and shows and updates a cast connection icon. onCreate
 * binds the views, sets the icon from MyApplication.isDeviceConnected, and shows the empty view
 * when AppHelper.getAllImages finds nothing. It then wires a PhotoTabAdapter to the ViewPager and
 * the TabLayout and gives each tab a custom title view. event() handles device events the same way
 * the music list does: it updates the icon, the shared connection flag and
 * ChannelFragment.remoteType, then saves the device name, IP and type.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.PhotoTabAdapter;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

import app.model.DeviceEvent;
import app.device.DeviceManager;
import app.remote.cast.core.ui.listener.PhotoTabSelectedListener;
import app.util.AppHelper;

import roku.session.ConnectSession;
import ads.analytics.Analytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.iv_connect)
    public ImageView mConnect;

    @BindView(R.id.view_page)
    public ViewPager viewPager;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.empty)
    public View empty;

    /**
     * Only back and connect are bound here. Connect opens the device search popup.
     */
    @OnClick({R.id.iv_back, R.id.iv_connect})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_connect:
                showSearchPopup();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent event) {

        ConnectSession connectSession = BaseFragment.remoteClient;
        // Brands are re-checked only while the icon is not selected. Samsung gives type 1, roku
        // gives type 2, and any other brand gives type 3.
        if (!mConnect.isSelected()) {
            switch (event.brand) {
                case "samsung":
                    ChannelFragment.remoteType = 1;
                    mConnect.setSelected(BaseFragment.isConnected() && DeviceManager.isConnected());
                    MyApplication.isDeviceConnected = mConnect.isSelected();
                    break;
                // lg falls through the roku case into default, so it ends with remoteType 3 after
                // the DeviceManager check has run twice.
                case "lg":

                    if (DeviceManager.isConnected()) {
                        mConnect.setSelected(true);
                        MyApplication.isDeviceConnected = true;
                    } else {
                        mConnect.setSelected(false);
                        MyApplication.isDeviceConnected = false;
                    }
                    // 继续执行下面的通用检查
                case "roku":
                    if (!"roku".equals(event.brand)) {
                        // 来自 lg 分支
                    } else {
                        ChannelFragment.remoteType = 2;
                        // Roku counts as connected only if connectToIp succeeds and DeviceManager
                        // also reports a connection.
                        if (BaseFragment.connectToIp(event.ip)) {
                            if (DeviceManager.isConnected()) {
                                mConnect.setSelected(true);
                                MyApplication.isDeviceConnected = true;
                            } else {
                                mConnect.setSelected(false);
                                MyApplication.isDeviceConnected = false;
                            }
                        } else {
                            mConnect.setSelected(false);
                            MyApplication.isDeviceConnected = false;
                        }
                        break;
                    }
                default:
                    if (DeviceManager.isConnected()) {
                        mConnect.setSelected(true);
                        MyApplication.isDeviceConnected = true;
                    } else {
                        mConnect.setSelected(false);
                        MyApplication.isDeviceConnected = false;
                    }

                    ChannelFragment.remoteType = 3;
                    break;
            }
        }
        // 设备连接状态改变时，将已连接设备的Name保持
        AppHelper.getEditor(this).putString("now_activity_remote_name", event.name).commit();
        AppHelper.getEditor(this).putString("now_activity_remote_ip", event.ip).commit();
        // These values are saved on every event, even when the icon was already selected and
        // nothing was re-checked.
        AppHelper.getEditor(this).putInt("remote_type", ChannelFragment.remoteType).commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        mConnect.setSelected(MyApplication.isDeviceConnected);
        Analytics.logEvent("cast_photo_display");
        // The image check only switches between the empty view and the pager. Tabs and pages are
        // set up either way.
        if (AppHelper.getAllImages(this).isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
        } else {
            empty.setVisibility(View.INVISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
        // Called before setAdapter. TabLayout listens for the adapter being set and builds one tab
        // per page from it, so the loop below finds the tabs.
        tabLayout.setupWithViewPager(viewPager);
        PhotoTabAdapter adapter=new PhotoTabAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding
        // them.
        viewPager.setOffscreenPageLimit(3);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                // adapter.titles needs at least as many entries as there are tabs, or the index
                // runs out of bounds. The view is inflated with no parent and then handed to the
                // tab.
                View layout = LayoutInflater.from(adapter.context).inflate(R.layout.item_tab_photo,null);
                TextView title = layout.findViewById(R.id.tv_tab_text);
                title.setText(adapter.titles[i]);
                tabAt.setCustomView(layout);
            }
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new PhotoTabSelectedListener(this));
        // Set both here and in onResume, so it is true again each time the screen comes back to
        // the front.
        adviceEnabled = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        adviceEnabled = true;
    }
}
