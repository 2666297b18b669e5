/*
 * Shows a three-column grid of photos gathered from the device's image folders, with a connect
 * icon whose selected state mirrors whether a TV is connected. onCreate fills the photos list
 * before it builds the PhotoAdapter. The event subscriber runs on the main thread when a device
 * event arrives and updates the icon, the shared remote type and the saved remote details. The
 * click handler opens the base class's device search popup or goes back.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.PhotoAdapter;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.calbetix.tvremote.universal.ui.view.RlvItemDecoration;

import roku.session.ConnectSession;
import app.model.DeviceEvent;
import app.model.MediaBean;
import app.model.MediaGroup;
import app.device.DeviceManager;
import app.callbacks.PhotoItemClickListener;
import app.util.AppHelper;
import app.util.MediaScanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AlbumDetailActivity extends BaseActivity {
    @BindView(R.id.rv_all_photos)
    public RecyclerView mRvData;
    @BindView(R.id.empty)
    public TextView tvEmpty;
    @BindView(R.id.iv_connect)
    public ImageView mConnect;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    public PhotoAdapter adapter;
    /**
     * onCreate replaces this list with the gathered one before the adapter is built, and the
     * adapter receives whatever list this field holds at that point.
     */
    public List<MediaBean> photos = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent event) {
        ConnectSession client = BaseFragment.remoteClient;
        // The brand switch runs only while the icon is unselected. Once it is selected, later
        // events skip the switch and only re-save the name, the address and the existing
        // remoteType.
        if (!mConnect.isSelected()) {
            // Each brand maps to a remoteType: samsung is 1, roku is 2, and lg or any other brand
            // is 3. MyApplication.isDeviceConnected always ends up equal to the icon's selected
            // state.
            switch (event.brand) {
                case "lg":
                    if (DeviceManager.isConnected()) {
                        mConnect.setSelected(true);
                        MyApplication.isDeviceConnected = true;
                    } else {
                        mConnect.setSelected(false);
                        MyApplication.isDeviceConnected = false;
                    }
                    ChannelFragment.remoteType = 3;
                    break;
                case "samsung":
                    ChannelFragment.remoteType = 1;
                    mConnect.setSelected(BaseFragment.isConnected());
                    MyApplication.isDeviceConnected = BaseFragment.isConnected();
                    break;
                case "roku":
                    ChannelFragment.remoteType = 2;
                    if (BaseFragment.remoteClient != null) {
                        mConnect.setSelected(true);
                        MyApplication.isDeviceConnected = true;
                    } else {
                        mConnect.setSelected(false);
                        MyApplication.isDeviceConnected = false;
                    }
                    break;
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

        // These writes run for every event, even when the switch was skipped. Name and ip come
        // straight from the event, and remote_type comes from the static value, either set above
        // or left from before.
        AppHelper.getEditor(this).putString("now_activity_remote_name", event.name).commit();
        AppHelper.getEditor(this).putString("now_activity_remote_ip", event.ip).commit();
        AppHelper.getEditor(this).putInt("remote_type", ChannelFragment.remoteType).commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_detail);
        ButterKnife.bind(this);

        // Starts the icon from the app-wide flag, so it matches the state left by earlier event
        // handling.
        mConnect.setSelected(MyApplication.isDeviceConnected);

        if (getIntent() != null) {
            // page defaults to 1 when the extra is missing. With page 2 the loop copies the shared
            // channelList once and stops at the first folder. Any other page appends every
            // folder's items in order, so folders of 3 and 5 images give 8 beans. If no folders
            // are found, the loop never runs and the list stays empty, even for page 2.
            int page = getIntent().getIntExtra("page", 1);
            String name = getIntent().getStringExtra("name");
            mTvName.setText(name);

            List<MediaBean> beans = new ArrayList<>();

            ArrayList<MediaGroup> imageFolders = MediaScanner.loadImageFolders(this, null);

            for (int i = 0; i < imageFolders.size(); i++) {
                MediaGroup mediaGroup = imageFolders.get(i);
                if (page == 2) {
                    beans.addAll(channelList);
                    break;
                } else {
                    beans.addAll(mediaGroup.items);
                }

            }

            photos = beans;

            beans.size();
            ConnectSession client = BaseFragment.remoteClient;
        }

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        RlvItemDecoration decoration = new RlvItemDecoration(this, 4, 0, 0, 8);
        mRvData.addItemDecoration(decoration);
        mRvData.setLayoutManager(manager);
        // The adapter is built only after photos has been reassigned above, so it receives the
        // gathered list rather than the initial empty one.
        adapter = new PhotoAdapter(photos);
        mRvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new PhotoItemClickListener(this));
    }


    /**
     * Both ids reach this method through the generated binding's debounced listeners; iv_connect
     * opens the device search popup inherited from BaseActivity.
     */
    @OnClick({R.id.iv_back, R.id.iv_connect})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_connect:
                showSearchPopup();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
