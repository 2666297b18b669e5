/*
 * Shows the saved web bookmarks in a grid with an edit mode for removing them, plus a search
 * entry, a cast button, a VIP badge and the TV connect icon. onCreate binds the views, shows the
 * VIP badge only when BaseFragment.shouldShowInterstitial returns false, and fills BookAdapter
 * from AppHelper.getCollectedBookmarks. refreshBookmarks reloads that list whenever edit mode
 * changes and on each resume. The static editMode flag is set by the edit tap, cleared by the
 * finish tap and reset on back and destroy. Device events update the connect icon, the global flag
 * and remoteType, then save the device name, IP and type.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.BookAdapter;
import com.calbetix.tvremote.universal.bean.BookmarkBean;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

import app.ad.click.AdUnitIds;
import app.callbacks.BookmarkItemClickListener;
import app.callbacks.BookmarkRemoveClickListener;
import app.device.DeviceManager;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.util.AppHelper;
import ads.cache.AdEntry;
import roku.session.ConnectSession;
import common.util.ConnectionHelper;
import ads.analytics.Analytics;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class WebSearchActivity extends BaseActivity {
    public static List<AdEntry> tabTypes = Collections.singletonList(AdUnitIds.adSet11);

    public static List<Class> castControlActivities = Collections.singletonList(WebCastActivity.class);

    /**
     * Static, so it outlives this instance and other classes can read it; back and onDestroy reset
     * it to false.
     */
    public static boolean editMode = false;
    public static boolean showHints = true;
    public View editBar;
    public View footerView;
    public ClearEditText searchInput, urlInput;
    @BindView(R.id.rv_web)
    public RecyclerView mRvWeb;
    @BindView(R.id.iv_connect)
    public ImageView mConnect;
    @BindView(R.id.vip)
    public View mVip;

    @BindView(R.id.iv_website_one)
    public ImageView mWebsiteOne;


    @BindView(R.id.iv_website_two)
    public ImageView mWebsiteTwo;


    @BindView(R.id.tv_edit)
    public TextView mTvEdit;


    @BindView(R.id.tv_finish)
    public TextView mTvFinish;


    @BindView(R.id.iv_edit)
    public ImageView mIvEdit;



    @BindView(R.id.tv_website_1)
    public TextView mTvWebsite1;


    @BindView(R.id.tv_website_2)
    public TextView mTvWebsite2;


    @BindView(R.id.delete_one)
    public View mDeleteOne;


    @BindView(R.id.delete_two)
    public View mDeleteTwo;
    @BindView(R.id.cl_other_1)
    public ConstraintLayout mClOther1;

    @BindView(R.id.cl_other_2)
    public ConstraintLayout mClOther2;
    public BookAdapter bookAdapter;

    /**
     * The event_vip key hides the VIP badge with INVISIBLE, so it keeps its layout space, unlike
     * the GONE that onCreate may set.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue keyValue) {
        if (keyValue.key.equals("event_vip")) {
            mVip.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({2131296577, 2131296442, 2131296415, 2131296452, 2131296424, 2131296423, 2131296420, 2131296426,
            2131297028, 2131296482, 2131296481, 2131296582, 2131296707, 2131297115})
    public void click(View view){
        // Any id not matched below does nothing.
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.ll_edit:
                Analytics.logEvent("web_main_btn_click", "edit");
                // Entering edit mode swaps the edit icon and label for the finish label, shows
                // both delete marks, then reloads the bookmarks so the grid is rebound under the
                // new mode.
                editMode = true;

                mIvEdit.setVisibility(View.INVISIBLE);
                mTvEdit.setVisibility(View.INVISIBLE);
                mTvFinish.setVisibility(View.VISIBLE);
                mDeleteOne.setVisibility(View.VISIBLE);
                mDeleteTwo.setVisibility(View.VISIBLE);


                refreshBookmarks();
                break;

            case R.id.tv_finish:
                // Finish reverses each visibility change made on entering edit mode and reloads
                // the grid.
                editMode = false;

                mIvEdit.setVisibility(View.VISIBLE);
                mTvEdit.setVisibility(View.VISIBLE);
                mTvFinish.setVisibility(View.INVISIBLE);
                mDeleteOne.setVisibility(View.INVISIBLE);
                mDeleteTwo.setVisibility(View.INVISIBLE);

                refreshBookmarks();
                break;

            case R.id.web_cast:
                // When shouldShowInterstitial returns false, the tap opens SubscribeActivity with
                // page set to 1; otherwise it does nothing here.
                if (!BaseFragment.shouldShowInterstitial()) {
                    Intent subscribeIntent = new Intent(this, SubscribeActivity.class);
                    subscribeIntent.putExtra("page", 1);
                    startActivity(subscribeIntent);
                }

                break;

            case R.id.cl_search:
                Analytics.logEvent("web_main_btn_click", "search");
                // The search row logs the tap and then opens HistoryActivity.
                Intent intent = new Intent(this, HistoryActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_connect:
                showSearchPopup();
                break;


        }



    }

    /**
     * Same connection logic as the video list: brand checks run only while the icon is unselected,
     * yet name, IP and remote type are saved on every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(final DeviceEvent deviceBean) {
        ConnectSession session = BaseFragment.remoteClient;
        if (!mConnect.isSelected()) {
            switch (deviceBean.brand) {
                case "samsung":
                    ChannelFragment.remoteType = 1;
                    mConnect.setSelected(BaseFragment.isConnected() && DeviceManager.isConnected());
                    MyApplication.isDeviceConnected = mConnect.isSelected();
                    break;

                case "roku":
                    ChannelFragment.remoteType = 2;
                    boolean res = BaseFragment.connectToIp(deviceBean.ip);

                    if (res && DeviceManager.isConnected()) {
                        mConnect.setSelected(true);
                        MyApplication.isDeviceConnected = true;
                    } else {
                        mConnect.setSelected(false);
                        MyApplication.isDeviceConnected = false;
                    }

                    break;

                // An lg device runs this check, falls through to the same check in default and
                // ends with remoteType 3.
                case "lg":
                    if (DeviceManager.isConnected()) {
                        mConnect.setSelected(true);
                        MyApplication.isDeviceConnected = true;
                    } else {
                        mConnect.setSelected(false);
                        MyApplication.isDeviceConnected = false;
                    }
                    // LG and unknown brands both finish with the shared check below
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


        String deviceName = deviceBean.name;
        AppHelper.getEditor(this).putString("now_activity_remote_name", deviceName).commit();
        String deviceIp = deviceBean.ip;
        AppHelper.getEditor(this).putString("now_activity_remote_ip", deviceIp).commit();
        int type = ChannelFragment.remoteType;
        AppHelper.getEditor(this).putInt("remote_type", type).commit();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search);
        ButterKnife.bind(this);


        if (!BaseFragment.shouldShowInterstitial()) {
            mVip.setVisibility(View.VISIBLE);
        } else {
            mVip.setVisibility(View.GONE);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Integer division of the screen width in pixels by ConnectionHelper.dpToPx for 150, with
        // a floor of 4. A 1080-pixel screen where that call returns 450 gives 2, which is raised
        // to 4. The value goes only to BookAdapter; the GridLayoutManager below is given a fixed 4
        // spans.
        int colCounts = Math.max(displayMetrics.widthPixels / ConnectionHelper.dpToPx(this, 150.0F), 4);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRvWeb.setLayoutManager(layoutManager);
        bookAdapter = new BookAdapter(AppHelper.getCollectedBookmarks(), colCounts);
        bookAdapter.bindToRecyclerView(mRvWeb);
        // Taps on an item's child views go to BookmarkRemoveClickListener, and taps on the item
        // itself go to BookmarkItemClickListener.
        bookAdapter.setOnItemChildClickListener(new BookmarkRemoveClickListener(this));
        bookAdapter.setOnItemClickListener(new BookmarkItemClickListener(this));

        Analytics.logEvent("web_main_display");
        // The icon starts from the app-wide connection flag.
        mConnect.setSelected(MyApplication.isDeviceConnected);
    }

    /**
     * Reads the collected bookmarks again on every call and replaces the adapter data; until
     * onCreate builds the adapter it does nothing.
     */
    public final void refreshBookmarks() {
        List<BookmarkBean> favorites = AppHelper.getCollectedBookmarks();
        if (null != bookAdapter) {
            bookAdapter.setNewData(favorites);
        }
    }

    @Override
    public void onBackPressed() {
        // editMode is reset after super, so the flag is false the next time this screen opens.
        super.onBackPressed();
        editMode = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cleared here, which covers exits that don't pass through onBackPressed.
        editMode = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When not in edit mode, the edit icon and label are restored and the finish label hidden;
        // the delete marks are left as they are. The bookmarks are reloaded in either case,
        // picking up any change to the saved list.
        if (!editMode) {
            mIvEdit.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
            mTvFinish.setVisibility(View.INVISIBLE);
        }
        refreshBookmarks();
    }


}
