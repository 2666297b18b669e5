/*
 * Lists the device's video files newest first so one can be picked for casting, and shows the TV
 * connection state on the connect icon. onCreate binds the views and calls init, which builds the
 * list adapter, restores a saved scroll position, shows a loading dialog and starts VideoLoadTask.
 * The task reads the media store on a background thread into the shared channelList. Back on the
 * UI thread it either fills the adapter or shows the empty view, then dismisses the dialog. Device
 * events from the event bus update the connect icon, the app-wide connection flag and
 * ChannelFragment.remoteType, then save the device name, IP and remote type to preferences.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.VideoAdapter;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;

import app.ad.click.AdUnitIds;
import app.callbacks.VideoItemClickListener;
import app.device.DeviceManager;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.model.MediaBean;
import app.model.ToggleState;
import app.util.AppHelper;
import app.util.MediaScanner;
import ads.cache.AdEntry;
import roku.session.ConnectSession;
import app.ui.dialog.LoadingDialog;
import ads.analytics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends BaseActivity {

    /**
     * One-element list wrapping AdUnitIds.adSet10; Arrays.asList gives a fixed-size list, so add
     * and remove throw.
     */
    public static List<AdEntry> tabTypes = Arrays.asList(AdUnitIds.adSet10);

    /**
     * Immutable one-element list; any attempt to change it throws.
     */
    public static List<Class> castControlActivities = Collections.singletonList(CastControlActivity.class);

    /**
     * The bound views below are filled in by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.rv_data)
    public RecyclerView mRvData;
    @BindView(R.id.iv_connect)
    public ImageView mConnect;
    /**
     * Shown in place of the list when the scan finds no videos.
     */
    @BindView(R.id.empty)
    public View empty;
    /**
     * Divider that the scroll listener in init hides while the list scrolls up and shows
     * otherwise.
     */
    @BindView(R.id.line)
    public View line;
    /**
     * Replaced on every init call; it holds no data until VideoLoadTask delivers the scan result.
     */
    public VideoAdapter adapter;
    /**
     * Shown by init and dismissed by the task or by onDestroy; onDestroy nulls it so a late
     * onPostExecute skips the dismiss.
     */
    public LoadingDialog loadingDialog;


    /**
     * Runs on the main thread; the event_vip key calls init again, which rescans the media store
     * and shows the loading dialog anew.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue keyValue) {
        if (keyValue.key.equals("event_vip")) {
            init();
        }
    }

    /**
     * Must run after ButterKnife.bind, because it uses mRvData, line and the other bound views.
     */
    public final void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvData.setLayoutManager(layoutManager);

        // Starts with null data so the list is empty; setNewData in onPostExecute supplies the
        // scan result later.
        adapter = new VideoAdapter(null);
        adapter.bindToRecyclerView(mRvData);


        // A lastStatus of -1 means there is no saved position; any other value is scrolled to at
        // once, before the data arrives.
        if (lastStatus != -1) {
            mRvData.scrollToPosition(lastStatus);
        }

        adapter.setOnItemClickListener(new VideoItemClickListener(this));

        mRvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ConnectSession session = BaseFragment.remoteClient;

                // Negative dy means the user scrolled up, so the divider is hidden; a dy of 0 or
                // more shows it.
                if (dy < 0) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();

        // Runs the scan off the main thread; the result comes back through channelList in
        // onPostExecute.
        new VideoLoadTask().execute();

    }


    /**
     * Brand checks run only while the icon is unselected, but the device name, IP and remote type
     * are saved on every event, even when already connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(final DeviceEvent deviceBean) {
        ConnectSession session = BaseFragment.remoteClient;
        if (!mConnect.isSelected()) {
            // The brand picks the remote type: samsung gives 1, roku 2, anything else 3. An lg
            // device, for example, runs its own check, repeats the same check in default and ends
            // with remoteType 3.
            switch (deviceBean.brand) {
                case "samsung":
                    ChannelFragment.remoteType = 1;
                    // Samsung counts as connected only when BaseFragment and DeviceManager both
                    // report a connection; the global flag copies the icon state.
                    mConnect.setSelected(BaseFragment.isConnected() && DeviceManager.isConnected());
                    MyApplication.isDeviceConnected = mConnect.isSelected();
                    break;

                case "roku":
                    ChannelFragment.remoteType = 2;
                    // Roku first connects by IP; the icon is selected only if that call returns
                    // true and DeviceManager also reports a connection.
                    boolean res = BaseFragment.connectToIp(deviceBean.ip);

                    if (res && DeviceManager.isConnected()) {
                        mConnect.setSelected(true);
                        MyApplication.isDeviceConnected = true;
                    } else {
                        mConnect.setSelected(false);
                        MyApplication.isDeviceConnected = false;
                    }

                    break;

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
        // Each commit writes synchronously, and the three values are saved through three separate
        // editor calls.
        AppHelper.getEditor(this).putString("now_activity_remote_name", deviceName).commit();
        String deviceIp = deviceBean.ip;
        AppHelper.getEditor(this).putString("now_activity_remote_ip", deviceIp).commit();
        // Reads the static remoteType, so when the icon was already selected this saves whatever
        // value an earlier event left there.
        int type = ChannelFragment.remoteType;
        AppHelper.getEditor(this).putInt("remote_type", type).commit();

    }

    @OnClick({R.id.iv_back, R.id.iv_connect})
    public void click(View view) {
        // Bound to the back and connect icons; connect opens the inherited device search popup.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_connect:
                showSearchPopup();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // The icon starts from the app-wide connection flag, which the device event handler keeps
        // up to date.
        mConnect.setSelected(MyApplication.isDeviceConnected);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls the inherited deviceList back to lastStatus only when the list exists and a
        // position was saved.
        if (deviceList != null) {
            if (lastStatus != -1) {
                deviceList.scrollToPosition(lastStatus);
            }
        }

    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and cleared before super.onDestroy, and the null tells
        // onPostExecute not to touch it again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(T event) {
        boolean isToggle = event instanceof ToggleState;
    }

    /**
     * Inner task that keeps a reference to the activity; it takes no parameters, reports no
     * progress and returns nothing, handing its result over through channelList.
     */
    @SuppressLint("StaticFieldLeak")
    public class VideoLoadTask extends AsyncTask<String, Integer, Void> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(String... cover) {
            Context context = VideoActivity.this;
            ArrayList<MediaBean> list = new ArrayList<>();
            // Without storage permission the query is skipped, an empty list is published and the
            // empty view is shown.
            if (!MediaScanner.lacksStoragePermission()) {
                // Sorted by date_added descending so the newest videos come first; a null cursor
                // is treated the same as no results.
                Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaScanner.videoProjection, null, null,
                                "date_added DESC");
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            // An exception on one row, such as a missing column or an unreadable
                            // file, is caught below, so that row is skipped and the loop goes on.
                            try {
                                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                String resolution = cursor.getString(cursor.getColumnIndexOrThrow("resolution"));
                                // Skip entries whose file is gone from storage
                                if (!new File(path).isFile()) {
                                    continue;
                                }
                                // Read as an int and widened to long; 0 or less means the media
                                // store holds no usable duration.
                                long duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                                if (duration <= 0L) {
                                    // The media store has no duration, read it from the file itself
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    try {
                                        retriever.setDataSource(path);
                                        // If the file has no duration tag, extractMetadata returns
                                        // null and Long.parseLong throws, so the outer catch drops
                                        // the row.
                                        duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                    } finally {
                                        // release runs even when setDataSource or the parse
                                        // throws.
                                        retriever.release();
                                    }
                                }
                                String idString = cursor.getString(cursor.getColumnIndex("_id"));
                                Uri uri;
                                if (idString != null) {
                                    uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idString);
                                } else {
                                    uri = null;
                                }
                                MediaBean mediaBean = new MediaBean();
                                mediaBean.uri = uri == null ? "" : uri.toString();
                                mediaBean.id = id;
                                mediaBean.filename = MediaScanner.extractFileName(path);
                                mediaBean.filepath = path;
                                mediaBean.mimeType = mimeType;
                                mediaBean.duration = duration;
                                mediaBean.resolution = resolution;
                                mediaBean.count = 2;
                                list.add(mediaBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Closed once all rows are read, whether or not any of them were kept.
                    cursor.close();
                }
            }
            // Assigned on the background thread; onPostExecute runs after doInBackground returns,
            // so it sees the complete list.
            channelList = list;
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... percent) {
        }

        @Override
        public void onCancelled() {

        }

        @Override
        public void onPostExecute(Void result) {
            // A non-empty list hides the empty view, logs the display event and hands the list to
            // the adapter. An empty one hides the list and shows the empty view. Either way the
            // dialog is dismissed unless onDestroy has already cleared it.
            if (!channelList.isEmpty()) {
                empty.setVisibility(View.INVISIBLE);
                mRvData.setVisibility(View.VISIBLE);
                Analytics.logEvent("cast_video_list_display");
                adapter.setNewData(channelList);
            } else {
                empty.setVisibility(View.VISIBLE);
                mRvData.setVisibility(View.INVISIBLE);
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

    }

}
