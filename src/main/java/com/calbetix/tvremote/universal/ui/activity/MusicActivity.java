/*
 * Lists the device's audio files from the MediaStore, lets the user filter them, and shows and
 * updates the cast connection icon. onCreate shows a loading dialog and starts LoadMusicTask,
 * which scans audio rows on a worker thread into musicList. Its onPostExecute then builds the
 * adapter from that list, and only after that registers the search text watcher and the click and
 * scroll listeners. afterTextChanged and the cancel button rebuild the adapter's data from
 * musicList, and the static isSearching flag records whether a filter is active. event() turns
 * device events into the icon state, the shared MyApplication.isDeviceConnected flag and
 * ChannelFragment.remoteType, and saves the device name, IP and remote type.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.MusicAdapter;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

import app.model.DeviceEvent;
import app.model.MediaBean;
import app.model.ToggleState;
import app.device.DeviceManager;
import app.callbacks.MusicItemClickListener;
import app.callbacks.MusicScrollListener;
import app.callbacks.KeyboardHideEditorListener;
import app.util.AppHelper;
import app.util.MediaScanner;
import app.ui.dialog.LoadingDialog;

import roku.session.ConnectSession;
import ads.analytics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.cl_top)
    public ConstraintLayout mClTop;

    @BindView(R.id.cl_search)
    public ConstraintLayout mClSearch;

    @BindView(R.id.iv_connect)
    public ImageView mConnect;

    @BindView((R.id.rv_music))
    public RecyclerView mRvMusic;

    @BindView(R.id.search)
    public ClearEditText mSearch;

    @BindView(R.id.empty)
    public View empty;

    @BindView(R.id.line)
    public View line;

    /**
     * Holds the full scan result. LoadMusicTask replaces it as a whole and filtering never changes
     * it, so search and cancel can always rebuild the shown list from it.
     */
    public List<MediaBean> musicList = new ArrayList<>();

    public LoadingDialog loadingDialog;
    public MusicAdapter adapter;
    /**
     * Static, so it is shared by every instance and outlives this activity. It is true while the
     * search box holds text, and reset on empty text or on cancel.
     */
    public static boolean isSearching=false;

    /**
     * Search swaps the top bar for the search bar. Cancel swaps them back, hides the keyboard and
     * restores the unfiltered list, but leaves the typed text in the box.
     */
    @OnClick({R.id.iv_back, R.id.iv_connect, R.id.iv_search, R.id.tv_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_connect:
                showSearchPopup();
                break;
            case R.id.iv_search:
                mClTop.setVisibility(View.INVISIBLE);
                mClSearch.setVisibility(View.VISIBLE);
                Analytics.logEvent("cast_music_list_search_click");
                break;
            case R.id.tv_cancel:
                mClTop.setVisibility(View.VISIBLE);
                mClSearch.setVisibility(View.INVISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) mSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard only while the input method is active, using the search
                // field's window token.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(mSearch.getApplicationWindowToken(), 0);
                }
                isSearching = false;
                // adapter stays null until loading finishes, so a cancel before then only resets
                // the bars and the flag.
                if (adapter != null) {
                    adapter.setNewData(musicList);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        ButterKnife.bind(this);

        // The icon's selected state follows the shared MyApplication.isDeviceConnected flag, which
        // event() keeps in step with the connection.
        mConnect.setSelected(MyApplication.isDeviceConnected);

        // 初始化加载对话框
        loadingDialog = LoadingDialog.create(this);
        // The dialog is dismissed in onPostExecute once the scan ends, or in onDestroy if the
        // activity goes first.
        loadingDialog.show();

        // 设置数据
        LoadMusicTask loadMusicTask = new LoadMusicTask();
        // execute() runs doInBackground on a worker thread and onPostExecute on the main thread,
        // which is where the list UI gets set up.
        loadMusicTask.execute();
    }

    /**
     * An inner class, so it reaches the activity's views and fields through MusicActivity.this.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadMusicTask extends AsyncTask<String, Integer, Void> {

        @Override
        public void onPreExecute() {

        }

        /**
         * Returns nothing and hands its result over by assigning activity.musicList, which
         * onPostExecute then reads. Without storage permission the list stays empty and the empty
         * view is shown. Rows are queried newest first by date_added.
         */
        @Override
        public Void doInBackground(String... url) {
            MusicActivity activity = MusicActivity.this;
            ArrayList<MediaBean> list = new ArrayList<>();
            if (!MediaScanner.lacksStoragePermission()) {
                Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        MediaScanner.audioProjection, null, null, "date_added DESC");
                // A null cursor or one with no rows leaves the list empty. The cursor is still
                // closed below if it is not null.
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // Any exception while reading a row drops only that row, and the scan goes
                        // on with the next one.
                        try {
                            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                            long duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            // 跳过已不存在的文件
                            if (!new File(path).isFile()) {
                                continue;
                            }
                            String fileName = MediaScanner.extractFileName(path);
                            String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                            // 媒体库中没有时长时，从文件本身读取
                            if (duration <= 0L) {
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                try {
                                    retriever.setDataSource(path);
                                    // extractMetadata gives the duration in milliseconds as text.
                                    // If that is missing, parseLong throws and the outer catch
                                    // drops the row. The finally releases the retriever on both
                                    // paths.
                                    duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                } finally {
                                    retriever.release();
                                }
                            }
                            // _id is read again as a string to build a content URI, such as the
                            // audio collection URI plus "/42". A null id leaves uri null, which is
                            // stored as an empty string.
                            String idString = cursor.getString(cursor.getColumnIndex("_id"));
                            Uri uri;
                            if (idString != null) {
                                uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, idString);
                            } else {
                                uri = null;
                            }
                            MediaBean item = new MediaBean();
                            item.id = id;
                            item.uri = uri == null ? "" : uri.toString();
                            item.filename = fileName;
                            item.filepath = path;
                            item.duration = duration;
                            // Every item gets this MIME type and count (the media type) 3, whatever the
                            // file's real format.
                            item.mimeType = "audio/mp3";
                            item.author = artist;
                            item.count = 3;
                            list.add(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The list is built locally and swapped in at the end, so musicList keeps its previous
            // contents for the whole scan.
            activity.musicList = list;
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {

        }

        /**
         * The emptiness check runs twice, before and after the dialog is closed, with the same
         * outcome both times.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            if (musicList.isEmpty()) {
                empty.setVisibility(View.VISIBLE);
                mRvMusic.setVisibility(View.INVISIBLE);
            } else {
                empty.setVisibility(View.INVISIBLE);
                mRvMusic.setVisibility(View.VISIBLE);
                Analytics.logEvent("cast_music_list_display");
            }
            // 关闭loading窗
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // 初始化adapter
            if (musicList.isEmpty()) {
                empty.setVisibility(View.VISIBLE);
                mRvMusic.setVisibility(View.INVISIBLE);
            } else {
                empty.setVisibility(View.INVISIBLE);
                mRvMusic.setVisibility(View.VISIBLE);
            }
            // Each item's itemType is set to 0 before it goes into the adapter's list. The items
            // are the same objects as in musicList, so the reset shows there too.
            List<MediaBean> list = new ArrayList<>();
            if (musicList.size() > 0) {
                for (int i = 0; i < musicList.size(); i++) {
                    MediaBean item = musicList.get(i);
                    item.itemType=0;
                    list.add(item);
                }
            }
            LinearLayoutManager llm = new LinearLayoutManager(MusicActivity.this, LinearLayoutManager.VERTICAL, false);
            mRvMusic.setLayoutManager(llm);
            adapter = new MusicAdapter(list);
            adapter.bindToRecyclerView(mRvMusic);
            adapter.setOnItemClickListener(new MusicItemClickListener(MusicActivity.this));
            mRvMusic.addOnScrollListener(new MusicScrollListener(MusicActivity.this));

            // The text watcher is registered only here, so anything typed before loading completes
            // triggers no filtering.
            mSearch.addTextChangedListener(MusicActivity.this);
            mSearch.setOnEditorActionListener(new KeyboardHideEditorListener(MusicActivity.this));
        }

        @Override
        public void onCancelled() {

        }

    }

    /**
     * Re-checks the connection only while the icon is not selected, so an event while connected
     * just saves name, IP and type again. A samsung event gives type 1 and needs both BaseFragment
     * and DeviceManager connected. A roku event gives type 2. Any other brand gives type 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent event) {

        ConnectSession connectSession = BaseFragment.remoteClient;
        if (!mConnect.isSelected()) {
            switch (event.brand) {
                case "samsung":
                    ChannelFragment.remoteType = 1;
                    mConnect.setSelected(BaseFragment.isConnected() && DeviceManager.isConnected());
                    MyApplication.isDeviceConnected = mConnect.isSelected();
                    break;
                // lg has no break. It sets the icon from DeviceManager, passes through the roku
                // case because the brand is not roku, then runs default, which repeats the check
                // and sets remoteType to 3.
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
                    // Needed because this case is also reached by falling through from lg.
                    if (!"roku".equals(event.brand)) {
                        // 来自 lg 分支
                    } else {
                        ChannelFragment.remoteType = 2;
                        // Roku counts as connected only if connectToIp succeeds and DeviceManager
                        // also reports a connection. Otherwise the icon and the flag are cleared.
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
        // The saved remote_type is whatever this event set, or the earlier value if the icon was
        // already selected. Each commit writes synchronously on the main thread.
        AppHelper.getEditor(this).putInt("remote_type", ChannelFragment.remoteType).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T>void onEvent(T event) {
        if (event instanceof ToggleState) {
            ConnectSession connectSession = BaseFragment.remoteClient;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty text restores the full list with itemType reset to 0. Otherwise it keeps the items
     * whose filename or author contains the text, ignoring case in the default locale. For
     * example, "beat" matches a file named "Beatles_Help.mp3" or an author "The Beatles". Matches
     * keep their current itemType, and musicList itself is left unchanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        List<MediaBean> list = new ArrayList<>();
        if (text.isEmpty()) {
            isSearching=false;
            List<MediaBean> copy = new ArrayList<>();
            for (int i =0 ; i<musicList.size();i++) {
                MediaBean item = musicList.get(i);
                item.itemType=0;
                copy.add(item);
            }
            list.addAll(copy);
        } else {
            isSearching=true;
            for (MediaBean item : musicList) {
                final String query = text.toLowerCase(Locale.getDefault());
                if (item.filename.toLowerCase(Locale.getDefault()).contains(query)
                        || item.author.toLowerCase(Locale.getDefault()).contains(query)) {
                    list.add(item);
                }
            }
        }
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在此恢复回来的位置
        if (deviceList != null && lastStatus != -1) {
            deviceList.scrollToPosition(lastStatus);
        }
    }

    @Override
    public void onDestroy() {
        // Covers leaving before the scan ends. onPostExecute checks the field for null, so it does
        // not touch the dialog once this has cleared it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
