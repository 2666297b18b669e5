/*
 * Hosts an AgentWeb browser that loads a passed link or typed text, marks whether the page is a
 * collected bookmark, records visits as LitePal HistoryBean rows, and turns on the cast button
 * once video resources are known. Videos arrive two ways: AddVideoUrlEvent posts on the EventBus,
 * which are deduplicated into ThumbnailCache.thumbnailMap and mirrored into videoList, and a
 * ResourceSniffTask started from onLoadResource on YouTube watch pages, which fills
 * sniffedResources. The cast button is disabled when a page starts, on back navigation, and on
 * progress ticks while videoList is empty. Device events update the connect icon,
 * MyApplication.isDeviceConnected, ChannelFragment.remoteType and three preference entries. The
 * bookmark button opens AddWebsiteDialog and saves or updates BookmarkBean rows, or clears their
 * isCollect flag.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.bean.BookmarkBean;
import com.calbetix.tvremote.universal.bean.HistoryBean;
import com.calbetix.tvremote.universal.ui.dialog.AddWebsiteDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

import common.util.ConnectionHelper;
import ads.analytics.Analytics;
import app.model.AddVideoUrlEvent;
import app.model.KeyValue;
import app.model.MediaBean;
import app.model.DeviceEvent;
import app.model.Sentinel;
import app.device.DeviceManager;
import app.util.AppHelper;
import app.util.WebDataUtil;
import app.util.ThumbnailCache;
import app.callbacks.WebCastFocusListener;
import app.callbacks.WebCastFocusHideListener;
import app.callbacks.KeyboardDismissEditorActionListener;
import app.callbacks.KeyboardDismissEditorActionAltListener;
import app.widget.ProgressIndicator;
import sniffer.ResourceSniffer;
import sniffer.SniffTask;
import sniffer.SniffedResource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class WebCastActivity extends BaseActivity {

    public static final int defaultIndex = 0;

    @BindView(R.id.et_search)
    public ClearEditText mEtSearch;

    @BindView(R.id.iv_connect)
    public ImageView mConnect;

    @BindView(R.id.vip_logo)
    public View mVipLogo;

    @BindView(R.id.web_last)
    public ImageView mWebLast;

    @BindView(R.id.web_next)
    public ImageView mWebNext;

    @BindView(R.id.web_cast)
    public ImageView mWebCast;

    @BindView(R.id.web_collect)
    public ImageView mWebCollect;

    @BindView(R.id.fl_web)
    public ConstraintLayout mflWeb;

    /**
     * Built lazily by the first openUrl call and null before it, which is why the refresh, back
     * and forward handlers check it first.
     */
    public AgentWeb agentWeb;

    public String initialLink;
    /**
     * Rewritten by openUrl, by onPageFinished, and by onLoadResource, where it briefly holds each
     * subresource URL, then the page URL on YouTube watch pages, or "" when offline.
     */
    public String currentUrl;
    /**
     * Filled from the WebView title on each resource load; the bookmark dialog uses it to prefill
     * the title field.
     */
    public String pageTitle = "";

    /**
     * The most recent AddVideoUrlEvent received, stored even when the dedupe check rejects it; the
     * cast handler builds its MediaBean from this, not from videoList.
     */
    public AddVideoUrlEvent currentVideo;

    /**
     * Appended on every AddVideoUrlEvent and rebuilt from thumbnailMap on each Sentinel; a
     * non-empty list is what enables the cast button in events().
     */
    public List<AddVideoUrlEvent> videoList = new ArrayList<>();

    /**
     * These four are assigned in the dialog callback's onViewsBound and read by onSave and the
     * text watchers, so they stay null until a bookmark dialog has bound its views.
     */
    public ClearEditText titleEdit;
    public ClearEditText urlEdit;
    public View clearTitleView;
    public View clearUrlView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_cast);
        ButterKnife.bind(this);

        Analytics.logEvent("web_detail_page_display");

        // Resets the static flag that onSave sets to true after invalid bookmark input, so a value
        // left by an earlier dialog does not carry over.
        WebSearchActivity.showHints = false;

        if (getIntent() != null) {
            // The extra may be absent; openUrl treats a null or empty link as a request for the
            // Google home page.
            initialLink = getIntent().getStringExtra("link");
            mEtSearch.setText(initialLink);

            // A true "collect" extra skips the scan; otherwise the link is compared by exact
            // string equality against every collected bookmark address.
            boolean isBookmark = getIntent().getBooleanExtra("collect", false);
            if (!isBookmark) {
                for (BookmarkBean bookmarkBean : AppHelper.getCollectedBookmarks()) {
                    if (bookmarkBean.getAddress().equals(initialLink)) {
                        isBookmark = true;
                        break;
                    }
                }
                mWebCollect.setSelected(isBookmark);
            } else {
                mWebCollect.setSelected(true);
            }

            // History stores the raw link, not the normalized URL openUrl builds, so typed text
            // such as "cats" is saved as "cats" while the Google search page loads.
            openUrl(initialLink);
            HistoryBean historyBean = new HistoryBean();
            historyBean.setAddress(initialLink);
            historyBean.save();
        }

        // The logo shows when shouldShowInterstitial() is false; the cast handler reads the same
        // call as isVip, so the logo is visible exactly when casting would redirect to
        // SubscribeActivity.
        if (!BaseFragment.shouldShowInterstitial()) {
            mVipLogo.setVisibility(View.VISIBLE);
        } else {
            mVipLogo.setVisibility(View.INVISIBLE);
        }

        // Cast stays disabled until an AddVideoUrlEvent or a sniff result turns it on.
        disableCastButton();

        // status in WebCast page follows status in other pages
        mConnect.setSelected(MyApplication.isDeviceConnected);

        // On NEXT or DONE the keyboard is hidden, the typed text is saved to history without a
        // duplicate check, and it is opened; returning false for other actions leaves them to the
        // default handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    HistoryBean historyBean = new HistoryBean();
                    historyBean.setAddress(mEtSearch.getText().toString());
                    historyBean.save();
                    openUrl(mEtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only clears the enabled state; the selected highlight set by events() or the sniff task is
     * left as it was.
     */
    public final void disableCastButton() {
        mWebCast.setEnabled(false);
    }

    public final void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "https://www.google.com/";
        } else if (!ConnectionHelper.isCompleteUrl(url)) {
            url = "https://www.google.com/search?q=" + url;
        } else if (!ConnectionHelper.isUrlWithScheme(url)) {
            url = "https://" + url;
        }

        currentUrl = url;
        // The first call builds the AgentWeb view inside mflWeb at full size with the
        // ProgressIndicator and a chrome client; later calls reuse its WebView and just load the
        // new URL.
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mflWeb, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                    .setCustomIndicator(new ProgressIndicator(this))
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            // A progress tick leaves a found video castable; onPageStarted disables
                            // cast for a new page.
                            if (videoList.isEmpty()) disableCastButton();
                        }
                    })
                    .createAgentWeb()
                    .ready()
                    .go(url);
        } else {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }

        // The client is set after AgentWeb is built and again on every call, replacing any client
        // on the WebView so the callbacks below drive the page state.
        if (agentWeb != null) {
            agentWeb.getWebCreator().getWebView().setWebViewClient(webViewClient);
        }
    }

    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // videoList is not cleared here, so a later AddVideoUrlEvent or Sentinel re-enables
            // the button from everything gathered so far.
            disableCastButton();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The finished URL becomes the current one, and the search field and bookmark icon are
            // brought in line with it.
            currentUrl = url;
            mEtSearch.setText(currentUrl);
            refreshCollectState(WebCastActivity.this, currentUrl);

            mEtSearch.setText(currentUrl);
            refreshCollectState(WebCastActivity.this, currentUrl);

            // Loads every history row and scans it linearly, so the cost grows with history size;
            // a row is added only when no stored address equals the finished URL exactly.
            boolean haveVisited = false;
            List<HistoryBean> historyBeans = LitePal.findAll(HistoryBean.class);
            for (HistoryBean historyBean : historyBeans) {
                if (historyBean.getAddress().equals(currentUrl)) {
                    haveVisited = true;
                    break;
                }
            }

            if (!haveVisited) {
                HistoryBean historyBean = new HistoryBean();
                historyBean.setAddress(url);
                historyBean.save();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Runs for every subresource, so currentUrl briefly holds image or script URLs; the
            // search field only follows it in the YouTube branch below.
            currentUrl = url;
            pageTitle = view.getTitle();
            view.getTitle();

            // The back and forward icons are highlighted whenever the WebView has history in that
            // direction.
            if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                mWebLast.setSelected(true);
            } else {
                mWebLast.setSelected(false);
            }
            if (agentWeb.getWebCreator().getWebView().canGoForward()) {
                mWebNext.setSelected(true);
            } else {
                mWebNext.setSelected(false);
            }

            // The shared map is replaced on every resource load, dropping known videos; both URL
            // arguments to dealWithWebData are equal here because currentUrl was just set to url.
            ThumbnailCache.thumbnailMap.clear();
            ThumbnailCache.thumbnailMap = new ArrayMap<>();
            WebDataUtil.dealWithWebData(currentUrl, url, view.getTitle(), WebCastActivity.this);
            if (ConnectionHelper.isNetworkAvailable(WebCastActivity.this)) {

                // Only sniff in youtube page
                if (currentUrl.contains("youtube.com/watch?v")) {
                    // Swaps the subresource URL for the page URL so the search field, bookmark
                    // icon and sniff all key on the watch page itself.
                    currentUrl = view.getUrl();
                    mEtSearch.setText(currentUrl);
                    refreshCollectState(WebCastActivity.this, currentUrl);

                    // lastSniffedUrl allows one sniff per distinct watch URL; ten resource loads
                    // on the same page start a single task.
                    if (!currentUrl.equals(lastSniffedUrl)) {
                        new ResourceSniffTask(WebCastActivity.this).execute(currentUrl);
                    }
                    lastSniffedUrl = currentUrl;
                } else {
                    ThumbnailCache.thumbnailMap.clear();
                    ThumbnailCache.thumbnailMap = new ArrayMap<>();
                    WebDataUtil.dealWithWebData(currentUrl, url, view.getTitle(), WebCastActivity.this);
                }
            } else {
                // Offline, the current URL is blanked and casting is disabled until a later load
                // finds the network.
                currentUrl = "";
                disableCastButton();
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_connect, R.id.iv_refresh,
            R.id.web_last, R.id.web_next, R.id.web_cast,
            R.id.web_collect, R.id.vip_logo})
    public void click(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_connect:
                showSearchPopup();
                break;
            case R.id.iv_refresh:
                if (agentWeb != null) {
                    agentWeb.getUrlLoader().reload();
                }
                break;
            case R.id.web_last:
                // Back disables casting before navigating; forward leaves the button as it is.
                disableCastButton();

                if (agentWeb != null) {
                    if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                        agentWeb.getWebCreator().getWebView().goBack();
                    }
                }

                Analytics.logEvent("web_bottom_btn_click", "backward");
                break;
            case R.id.web_next:
                if (agentWeb != null) {
                    if (agentWeb.getWebCreator().getWebView().canGoForward()) {
                        agentWeb.getWebCreator().getWebView().goForward();
                    }
                }

                Analytics.logEvent("web_bottom_btn_click", "forward");
                break;
            case R.id.web_cast:
                Analytics.logEvent("web_bottom_btn_click", "cast");
                // When the gate passes but videoList is empty or currentVideo is null, the click
                // only logs the analytics event.
                boolean isVip = BaseFragment.shouldShowInterstitial();
                if (isVip) {
                    if (videoList.size() > 0 && currentVideo != null) {
                        MediaBean mediaBean = new MediaBean();
                        mediaBean.filename = currentVideo.title;
                        mediaBean.filepath = currentVideo.resourceUrl;
                        mediaBean.mimeType = currentVideo.mimeType;

                        if (DeviceManager.isConnected()) {
                            // lastStatus is set to -1 just before being read as the "position"
                            // extra, so that extra is always -1 here.
                            BaseActivity.lastStatus = -1;
                            BaseActivity.selectedIndex = 4;
                            intent = new Intent(this, CastControlActivity.class);
                            intent.putExtra("page", 1);
                            intent.putExtra("intent_player_bean", mediaBean);
                            intent.putExtra("position", BaseActivity.lastStatus);
                            startActivity(intent);
                        } else {
                            // With no connected device the search popup opens instead, the same
                            // one the connect icon shows.
                            showSearchPopup();
                        }
                    }
                } else {
                    Analytics.logEvent("premium_original", "web_cast");
                    intent = new Intent(this, SubscribeActivity.class);
                    intent.putExtra("page", 1);
                    startActivity(intent);
                }
                break;
            case R.id.web_collect:
                // An unselected icon opens the add dialog; a selected one only sets isCollect
                // false on rows whose address equals the search field text, keeping the rows.
                if (!mWebCollect.isSelected()) {
                    AddWebsiteDialog.showAddWebsiteDialog(this,
                            new WebsiteDialogCallback() {
                                @Override
                                public void onViewsBound(ClearEditText titleEdit,
                                                         ClearEditText urlEdit,
                                                         View clearTitleV, View clearUrlV) {
                                    // The dialog's views are stored on the activity so onSave and
                                    // the text watchers can reach them after this callback
                                    // returns.
                                    WebCastActivity.this.titleEdit = titleEdit;
                                    WebCastActivity.this.urlEdit = urlEdit;
                                    clearTitleView = clearTitleV;
                                    clearUrlView = clearUrlV;

                                    // The URL field is filled from the search bar and disabled, so
                                    // the title is the only editable field.
                                    urlEdit.setText(mEtSearch.getText().toString());
                                    urlEdit.setEnabled(false);

                                    titleEdit.setText(pageTitle);
                                    titleEdit.setFocusableInTouchMode(true);
                                    titleEdit.requestFocus();
                                    // The keyboard is shown 500 ms later on the main looper, after
                                    // the title field has taken focus.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ConnectionHelper.showKeyboard(WebCastActivity.this);
                                        }
                                    }, 500L);
                                    // Here this is the WebsiteDialogCallback, and the listener
                                    // reaches the activity through its owner field.
                                    titleEdit.setOnFocusChangeListener(new WebCastFocusHideListener(this));
                                    titleEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // The clear view's selected state flags an empty
                                            // title; onSave sets the same flag on a failed save.
                                            if (TextUtils.isEmpty(s.toString())) {
                                                clearTitleView.setSelected(true);
                                            } else {
                                                clearTitleView.setSelected(false);
                                            }
                                        }
                                    });
                                    titleEdit.setOnEditorActionListener(KeyboardDismissEditorActionAltListener.INSTANCE);

                                    urlEdit.setOnFocusChangeListener(new WebCastFocusListener(this));
                                    urlEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            if (TextUtils.isEmpty(s.toString())) {
                                                clearUrlView.setSelected(true);
                                            } else {
                                                clearUrlView.setSelected(false);
                                            }
                                        }
                                    });
                                    urlEdit.setOnEditorActionListener(KeyboardDismissEditorActionListener.INSTANCE);
                                }

                                @Override
                                public void onSave() {
                                    Analytics.logEvent("web_bottom_btn_click", "favorite");

                                    // Focus is cleared before any checks, and the failure flags
                                    // for title and URL are set before the save condition is
                                    // evaluated.
                                    titleEdit.clearFocus();
                                    urlEdit.clearFocus();
                                    Analytics.logEvent("web_bookmarks", urlEdit.getText().toString());
                                    if (titleEdit != null) {
                                        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
                                            clearTitleView.setVisibility(View.VISIBLE);
                                            clearTitleView.setSelected(true);
                                        }
                                    }
                                    if ((urlEdit != null && urlEdit.getText().toString().equals("https://")) || ((urlEdit != null && urlEdit.getText().toString().trim().isEmpty()) || (!ConnectionHelper.isCompleteUrl(urlEdit.getText().toString().trim())))) {
                                        clearUrlView.setVisibility(View.VISIBLE);
                                        clearUrlView.setSelected(true);
                                    }
                                    if (titleEdit != null && urlEdit != null) {
                                        if (!TextUtils.isEmpty(titleEdit.getText().toString().trim())
                                                && !TextUtils.isEmpty(urlEdit.getText().toString().trim()) && !urlEdit.getText().toString().equals("https://") && ConnectionHelper.isValidUrl(urlEdit.getText().toString().trim())
                                                && ConnectionHelper.isCompleteUrl(urlEdit.getText().toString().trim())) {
                                            // isBookmarked is checked with the trimmed URL; a new
                                            // row stores the trimmed title and URL, while the
                                            // update branch matches addresses against the field
                                            // text as it stands.
                                            if (!AppHelper.isBookmarked(
                                                    urlEdit.getText().toString().trim())) {
                                                BookmarkBean newBean = new BookmarkBean(
                                                        titleEdit.getText().toString().trim(),
                                                        urlEdit.getText().toString().trim(), true,
                                                        true);
                                                newBean.save();
                                            } else {
                                                ContentValues values = new ContentValues();
                                                values.put("isCollect", true);
                                                LitePal.updateAll(BookmarkBean.class, values, "address= ?", urlEdit.getText().toString());
                                            }
                                            // On success the flag is cleared and the bookmark icon
                                            // marked, matching the state refreshCollectState would
                                            // show.
                                            WebSearchActivity.showHints = false;
                                            mWebCollect.setSelected(true);
                                        } else {
                                            // showHints keeps the dialog open when the input fails
                                            // validation; it is false once a bookmark is stored.
                                            WebSearchActivity.showHints = true;
                                        }
                                    }
                                    // The keyboard is hidden whichever way validation went.
                                    ConnectionHelper.hideKeyboard(WebCastActivity.this, titleEdit);
                                }

                                @Override
                                public void cancel() {
                                    // Cancelling only logs; nothing is written and the icon keeps
                                    // its state.
                                    Analytics.logEvent("web_bottom_btn_click", "unfavorite");
                                }
                            });
                } else {
                    mWebCollect.setSelected(false);

                    ContentValues values = new ContentValues();
                    values.put("isCollect", false);
                    LitePal.updateAll(BookmarkBean.class, values, "address= ?", mEtSearch.getText().toString());
                }
                break;
            case R.id.vip_logo:
                Analytics.logEvent("premium_original", "web_cast");
                intent = new Intent(this, SubscribeActivity.class);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Brand must be non-null, since a switch on a null String throws NullPointerException; each
     * branch writes the icon and MyApplication.isDeviceConnected together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent deviceEvent) {
        switch (deviceEvent.brand) {
            case "roku":
                // For Roku the device counts as connected only with a non-empty ip and a Wi-Fi
                // connection, so deviceEvent.ip must be non-null here.
                ChannelFragment.remoteType = 2;
                if (deviceEvent.ip.isEmpty() || !ConnectionHelper.isWifiConnected(this)) {
                    mConnect.setSelected(false);
                    // The icon state and MyApplication.isDeviceConnected are always written
                    // together, since onCreate restores the icon from that flag.
                    MyApplication.isDeviceConnected = false;
                } else {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                }
                break;
            case "samsung":
                ChannelFragment.remoteType = 1;
                mConnect.setSelected(BaseFragment.isConnected());
                MyApplication.isDeviceConnected = BaseFragment.isConnected();
                break;
            case "lg":
                // The LG case falls through into default, which repeats the same check and sets
                // remoteType to 3.
                if (DeviceManager.isConnected()) {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                // continues with the default handling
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
        // Name, ip and the remote type are each committed synchronously through a separate editor
        // on the main thread.
        SharedPreferences.Editor nameEditor = AppHelper.getEditor(this);
        nameEditor.putString("now_activity_remote_name", deviceEvent.name);
        nameEditor.commit();
        SharedPreferences.Editor ipEditor = AppHelper.getEditor(this);
        ipEditor.putString("now_activity_remote_ip", deviceEvent.ip);
        ipEditor.commit();
        SharedPreferences.Editor typeEditor = AppHelper.getEditor(this);
        typeEditor.putInt("remote_type", ChannelFragment.remoteType);
        typeEditor.commit();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue keyValue) {
        // Only the "event_vip" key is handled; it hides the logo, matching the hidden state
        // onCreate uses when the gate passes.
        if (keyValue.key.equals("event_vip")) {
            mVipLogo.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void events(T t) {
        if (t instanceof AddVideoUrlEvent) {
            AddVideoUrlEvent addVideoUrlEvent = (AddVideoUrlEvent) t;
            // The event is recorded and appended before the dedupe check, so duplicates sit in
            // videoList until a Sentinel rebuilds it.
            currentVideo = addVideoUrlEvent;
            videoList.add(addVideoUrlEvent);

            // Skip videos already known by url or by info
            String resourceUrl = addVideoUrlEvent.resourceUrl;
            // The quality string serves as info: an event is known if its URL is a key, if its
            // quality contains "-", or if another entry already has the same quality, so a second
            // "720" entry at a new URL is not stored.
            String info = addVideoUrlEvent.quality;
            boolean known = false;
            if (ThumbnailCache.thumbnailMap.containsKey(resourceUrl)) {
                known = true;
            } else if (info != null) {
                if (info.contains("-")) {
                    known = true;
                } else {
                    for (Map.Entry<String, AddVideoUrlEvent> entry : ThumbnailCache.thumbnailMap.entrySet()) {
                        if (Objects.equals(entry.getValue().quality, info)) {
                            known = true;
                            break;
                        }
                    }
                }
            }
            if (!known) {
                // A null quality empties the map first, so afterwards it holds only this entry.
                if (info == null) {
                    ThumbnailCache.thumbnailMap.clear();
                }
                ThumbnailCache.thumbnailMap.put(resourceUrl, addVideoUrlEvent);
                // With the MAIN thread mode and a post from the main thread, this Sentinel is
                // delivered straight back into this method, which rebuilds videoList from the map.
                // So after a new video, videoList mirrors ThumbnailCache.thumbnailMap exactly.
                EventBus.getDefault().post(new Sentinel());
            }
        } else if (t instanceof Sentinel) {
            // Rebuilds the list from the map, discarding the duplicates appended above.
            videoList.clear();
            videoList.addAll(ThumbnailCache.thumbnailMap.values());
        }

        // Enabled and selected always move together here, whatever event triggered the call.
        if (videoList.size() > 0) {
            mWebCast.setEnabled(true);
            mWebCast.setSelected(true);
        } else {
            mWebCast.setEnabled(false);
            mWebCast.setSelected(false);
        }
    }

    /**
     * Walks the collected bookmarks, setting the icon false for each non-match and true on the
     * first exact match; with bookmarks A and B and url B the icon goes false then true, and with
     * no bookmarks it keeps its prior state.
     */
    public static void refreshCollectState(WebCastActivity activity, String url) {
        for (BookmarkBean bookmarkBean : AppHelper.getCollectedBookmarks()) {
            if (bookmarkBean.getAddress().equals(url)) {
                activity.mWebCollect.setSelected(true);
                break;
            }
            activity.mWebCollect.setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared after the back navigation, so a value left by a failed save does not
        // survive leaving.
        super.onBackPressed();
        WebSearchActivity.showHints = false;
    }

    @Override
    public void onDestroy() {
        // The WebView's lifecycle is ended before the activity's own teardown runs.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The bookmark dialog's callback; WebCastFocusListener and WebCastFocusHideListener reach this
     * activity through owner.
     */
    public abstract class WebsiteDialogCallback implements AddWebsiteDialog.Callback {
        public final WebCastActivity owner = WebCastActivity.this;
    }

    /**
     * Starts empty, so the first watch page always starts a sniff; it is set after each
     * comparison.
     */
    public String lastSniffedUrl = "";

    /**
     * Replaced by each non-empty sniff result; an empty result leaves the previous contents in
     * place.
     */
    public final List<SniffedResource> sniffedResources = new ArrayList<>();

    /**
     * Being static and holding the activity only through a weak reference, a running sniff does
     * not keep a finished activity reachable; results arriving after it is gone are dropped.
     */
    public static class ResourceSniffTask extends SniffTask {

        public final WeakReference<WebCastActivity> activityRef;

        public ResourceSniffTask(@NonNull WebCastActivity context) {
            super(context);
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void onSniffFinished(SparseArray<SniffedResource> mResources,
                                    ResourceSniffer resourceSniffer) {
            // A null result, or an activity that is gone, leaves the button and list unchanged.
            if (mResources == null) {
                return;
            }
            if (activityRef.get() == null) {
                return;
            }

            // Entries whose source text contains "-1" are skipped, yet the button is enabled
            // whenever the raw result is non-empty, even if every entry was filtered out.
            if (mResources.size() > 0) {
                activityRef.get().sniffedResources.clear();
                for (int i = 0; i < mResources.size(); i++) {
                    if (!mResources.valueAt(i).source.toString().contains("-1")) {
                        activityRef.get().sniffedResources.add(mResources.valueAt(i));
                    }
                }
                activityRef.get().mWebCast.setEnabled(true);
                activityRef.get().mWebCast.setSelected(true);
            } else {
                activityRef.get().mWebCast.setEnabled(false);
                activityRef.get().mWebCast.setSelected(false);
            }
        }
    }
}
