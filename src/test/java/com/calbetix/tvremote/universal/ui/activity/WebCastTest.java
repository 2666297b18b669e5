/*
 * Robolectric tests cover the bookmarks grid in WebSearchActivity, the WebCastActivity browser,
 * casting a video found on a page, and the HistoryActivity list. The helpers click and then idle,
 * lay out RecyclerViews so their rows exist, read bookmark addresses through AppHelper, add
 * bookmarks through AddWebsiteDialog from the Add tile, and build whatever activity an earlier one
 * started. Bookmarks and history are read back from LitePal, so the assertions check both the
 * screens and what was stored. wifiOn resets the static edit mode before each test and unpaid
 * clears purchases and TestSupport after it. The paid cast test also starts a small local HTTP
 * site that serves VIDEO.
 */
package com.calbetix.tvremote.universal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.bean.BookmarkBean;
import com.calbetix.tvremote.universal.bean.HistoryBean;
import com.calbetix.tvremote.universal.premium.PaidApp;
import com.calbetix.tvremote.universal.ui.dialog.AddWebsiteDialog;
import com.calbetix.tvremote.universal.ui.fragment.CastFragment;
import com.connectsdk.device.ConnectableDevice;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.billing.PurchaseRepository;
import app.device.DeviceManager;
import app.util.AppHelper;
import standin.WebOsStandIn;

/** Jobs 13 (bookmarks, browser, web video cast) and 14 (browsing history). */
@RunWith(RobolectricTestRunner.class)
public class WebCastTest {
    /**
     * Both addresses point at port 8080 on the loopback interface. Only VIDEO's path gets a
     * handler in startSite; PAGE serves as a bookmark and history address.
     */
    static final String PAGE = "http://127.0.0.1:8080/page.html", VIDEO = "http://127.0.0.1:8080/live/index.m3u8";
    /** The web site of PAGE and VIDEO, on this machine. */
    static HttpServer site;

    /**
     * Starts the site at most once per JVM, guarded by synchronized and the null check; it is
     * never stopped, so later calls reuse it. HttpServer.create throws IOException if port 8080 is
     * already bound, and a backlog of 0 asks for the system default.
     */
    static synchronized void startSite() throws IOException {
        if (site != null) return;
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        site.createContext("/live/index.m3u8", exchange -> {
            // A minimal HLS playlist: the header line and an end-list tag, with no segments.
            byte[] playlist = "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes();
            // This Content-Type is what aPaidUserCastsTheFoundVideoToTheTv expects
            // WebOsStandIn.fetchedType to report, which shows the TV fetched from this site.
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
            // Passing the exact body length sends a fixed-length response rather than a chunked
            // one.
            exchange.sendResponseHeaders(200, playlist.length);
            exchange.getResponseBody().write(playlist);
            exchange.close();
        });
        site.start();
    }

    @Before
    public void wifiOn() {
        TestSupport.wifi(true);
        // editMode is static, so it is reset before each test; otherwise edit mode left on by an
        // earlier test would carry over.
        WebSearchActivity.editMode = false;
    }

    @After
    public void unpaid() {
        BillingClient.testPurchases.clear();
        TestSupport.reset();
    }

    /**
     * Each click is followed by 600 ms of idling so that posted work, dialogs and started intents
     * are in place before the next assertion.
     */
    static void click(View v) {
        v.performClick();
        TestSupport.idle(600);
    }

    static View row(RecyclerView rv, int position) {
        // Measuring and laying out at 1080 by 4000 px makes the RecyclerView bind its rows.
        // findViewHolderForAdapterPosition returns null for an unbound row, and reading itemView
        // from it would then throw.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> addresses() {
        // The first default entry is the Add tile, whose address is empty, so it is counted among
        // the six defaults.
        List<String> out = new ArrayList<>();
        for (BookmarkBean b : AppHelper.getCollectedBookmarks()) out.add(b.getAddress());
        return out;
    }

    static AddWebsiteDialog addBookmark(WebSearchActivity search, String name, String address) {
        // Row 0 is the Add tile; tapping it shows the dialog fetched next. The dialog is returned
        // so callers can check whether save closed it, since invalid input keeps it showing.
        click(row(search.mRvWeb, 0));
        AddWebsiteDialog dialog = (AddWebsiteDialog) ShadowDialog.getLatestDialog();
        dialog.mEtName.setText(name);
        dialog.mEtAddress.setText(address);
        click(dialog.findViewById(R.id.tv_save));
        return dialog;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Asserts that the next started intent targets the expected class, then builds that
        // activity from the intent so the new screen receives its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void bookmarkGridBrowserAndWebVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(1000);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_cast);
        TestSupport.idle(1000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CastFragment) click(f.requireView().findViewById(R.id.aiv_cast_web));
        }
        // Other intents may be queued ahead, so the loop discards intents until it finds one for
        // WebSearchActivity or runs out; a null result fails the next assertion.
        Intent started;
        while ((started = shadowOf(main).getNextStartedActivity()) != null && !started.getComponent().getClassName().equals(WebSearchActivity.class.getName())) ;
        assertNotNull("the Cast tab's web button opens WebSearchActivity", started);
        WebSearchActivity search = Robolectric.buildActivity(WebSearchActivity.class, started).setup().get();
        // defaults on first start, the "Add" tile first
        assertEquals("[, https://m.youtube.com/, https://www.google.com/, https://m.facebook.com/, "
                + "https://www.disneyplus.com/en-hk, https://www.instagram.com/accounts/login/]", addresses().toString());
        // add one through the dialog
        AddWebsiteDialog dialog = addBookmark(search, "Local", PAGE);
        // A valid name and address close the dialog and store the bookmark.
        assertFalse(dialog.isShowing());
        assertTrue(addresses().contains(PAGE));
        // Seven items: the six defaults, Add tile included, plus the new bookmark, which takes
        // position 6.
        assertEquals(7, search.bookAdapter.getItemCount());
        // open it: the browser screen, with the page bookmarked and in history
        click(row(search.mRvWeb, 6));
        // Tapping row 6 opened WebCastActivity on PAGE; the address bar, the selected bookmark
        // star and the first LitePal history row all show it.
        WebCastActivity web = next(search, WebCastActivity.class);
        assertEquals(PAGE, web.mEtSearch.getText().toString());
        assertTrue(web.mWebCollect.isSelected());
        assertEquals(PAGE, LitePal.findAll(HistoryBean.class).get(0).getAddress());
        // a video link on the page enables cast; a free user is sent to the Subscribe screen
        assertFalse(web.mWebCast.isEnabled());
        // Feeding VIDEO to onLoadResource directly, as the page's request for the playlist would,
        // enables cast and records the address in currentVideo.
        web.webViewClient.onLoadResource(web.agentWeb.getWebCreator().getWebView(), VIDEO);
        assertTrue(web.mWebCast.isEnabled());
        assertEquals(VIDEO, web.currentVideo.resourceUrl);
        WebView view = web.agentWeb.getWebCreator().getWebView();
        // A progress tick of 100 arrives after the video was found, and cast must still be enabled
        // afterwards.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertTrue("the page's last progress tick leaves the found video castable", web.mWebCast.isEnabled());
        // No purchase exists under the default application, so the cast button leads to
        // SubscribeActivity.
        click(web.findViewById(R.id.web_cast));
        assertEquals(SubscribeActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // un-bookmark from the page, then bookmark it again through the dialog
        click(web.findViewById(R.id.web_collect));
        // The first star tap removes PAGE from the bookmarks. The second opens AddWebsiteDialog
        // prefilled with the page's address, and saving it re-adds the bookmark and reselects the
        // star.
        assertFalse(addresses().contains(PAGE));
        click(web.findViewById(R.id.web_collect));
        AddWebsiteDialog pageDialog = (AddWebsiteDialog) ShadowDialog.getLatestDialog();
        assertEquals(PAGE, pageDialog.mEtAddress.getText().toString());
        pageDialog.mEtName.setText("Local page");
        click(pageDialog.findViewById(R.id.tv_save));
        assertFalse(pageDialog.isShowing());
        assertTrue(web.mWebCollect.isSelected());
        assertTrue(addresses().contains(PAGE));
        // delete in edit mode: only user-made bookmarks show the delete badge
        click(search.findViewById(R.id.ll_edit));
        // After the edit toggle, the default bookmark at row 1 keeps its delete badge INVISIBLE
        // while the user-made one at row 6 shows it. Tapping the badge's top-right view deletes
        // that bookmark, bringing the count back to 6.
        assertEquals(View.INVISIBLE, row(search.mRvWeb, 1).findViewById(R.id.delete).getVisibility());
        View badge = row(search.mRvWeb, 6).findViewById(R.id.delete);
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(badge.findViewById(R.id.delete_top_right));
        assertFalse(addresses().contains(PAGE));
        assertEquals(6, search.bookAdapter.getItemCount());
    }

    @Test
    @Config(application = PaidApp.class)
    public void aPaidUserCastsTheFoundVideoToTheTv() throws Exception {
        // The site must be running because the TV fetches VIDEO from it; fetchedType is checked at
        // the end.
        startSite();
        PaidApp.own("quarterly_vip", true, PaidApp.STORE);
        PurchaseRepository.getInstance().billingManager.queryPurchases();
        assertTrue("paid", TestSupport.waitFor(() -> PurchaseRepository.getInstance().vipActive, 10000));
        // WebOsStandIn and the static current device are reset so the connection below starts with
        // nothing left over from earlier tests.
        WebOsStandIn.reset();
        DeviceManager.setDevice(null);
        ConnectableDevice tv = TestSupport.found("webOS TV");
        // The DeviceManager listener is attached before connect so the connection is reported to
        // it; isConnected is then polled for up to 3000 ms.
        tv.addListener(DeviceManager.getInstance().deviceListener);
        tv.connect();
        assertTrue("LG connected", TestSupport.waitFor(DeviceManager::isConnected, 3000));
        WebCastActivity web = Robolectric.buildActivity(WebCastActivity.class, new Intent().putExtra("link", PAGE)).setup().get();
        web.webViewClient.onLoadResource(web.agentWeb.getWebCreator().getWebView(), VIDEO);
        click(web.findViewById(R.id.web_cast));
        // The cast button starts CastControlActivity, which is built here; the TV's media URL is
        // then polled for up to 3000 ms until it equals VIDEO.
        next(web, CastControlActivity.class);
        assertTrue("cast to the TV", TestSupport.waitFor(() -> VIDEO.equals(WebOsStandIn.mediaUrl), 3000));
        assertEquals("the TV fetched it from the site", "application/vnd.apple.mpegurl", WebOsStandIn.fetchedType);
    }

    @Test
    public void historyListsOpensFillsAndClears() {
        // Opening two pages records two history rows, which the list then shows.
        Robolectric.buildActivity(WebCastActivity.class, new Intent().putExtra("link", PAGE)).setup();
        Robolectric.buildActivity(WebCastActivity.class, new Intent().putExtra("link", "https://example.org/")).setup();
        WebSearchActivity search = Robolectric.buildActivity(WebSearchActivity.class).setup().get();
        // The search bar opens HistoryActivity. Its controller is kept so the screen can be
        // stopped and restarted below.
        click(search.findViewById(R.id.cl_search));
        ActivityController<HistoryActivity> screen = Robolectric.buildActivity(HistoryActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        HistoryActivity history = screen.get();
        assertEquals(2, history.adapter.getItemCount());
        assertEquals(View.VISIBLE, history.mClearHistory.getVisibility());
        // a page opened from its search box is listed when the screen comes back
        history.mEtSearch.setText("https://example.net/");
        // Pressing done starts a browser for the typed address. The history screen is stopped, the
        // started browser is built and records a third row, and the restart, start and resume
        // calls then make the list show all three.
        history.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screen.pause().stop();
        Robolectric.buildActivity(WebCastActivity.class, shadowOf(history).getNextStartedActivity()).setup();
        screen.restart().start().resume();
        assertEquals(3, history.adapter.getItemCount());
        // a tap opens the address
        click(row(history.findViewById(R.id.rv_history), 0));
        // Row 0 is PAGE and row 2 is the address typed last, so the list keeps the order in which
        // pages were opened.
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(WebCastActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(PAGE, open.getStringExtra("link"));
        // the arrow fills the search box
        click(row(history.findViewById(R.id.rv_history), 2).findViewById(R.id.history_paste));
        assertEquals("https://example.net/", history.mEtSearch.getText().toString());
        // Clear empties it
        click(history.mClearHistory);
        // Clear asks for confirmation. After tv_clear and a second of idling, the adapter and the
        // LitePal table are empty and the Clear button is hidden.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_clear));
        TestSupport.idle(1000);
        assertEquals(0, history.adapter.getItemCount());
        assertEquals(0, LitePal.findAll(HistoryBean.class).size());
        assertEquals(View.GONE, history.mClearHistory.getVisibility());
    }

    @Test
    public void invalidOrEmptyInputIsFlaggedAndNotSaved() {
        WebSearchActivity search = Robolectric.buildActivity(WebSearchActivity.class).setup().get();
        // An address that is not a URL keeps the dialog showing and selects editBar. An empty name
        // with a valid address also keeps it showing and selects footerView. The final count of 6
        // is the defaults alone, so neither entry was stored.
        AddWebsiteDialog bad = addBookmark(search, "Bad", "not a url");
        assertTrue(bad.isShowing());
        assertTrue(search.editBar.isSelected());
        click(bad.findViewById(R.id.tv_cancel));
        AddWebsiteDialog noName = addBookmark(search, "", "https://example.org/");
        assertTrue(noName.isShowing());
        assertTrue(search.footerView.isSelected());
        assertEquals(6, addresses().size());
    }

    @Test
    public void duplicateAddressIsStoredOnce() {
        WebSearchActivity search = Robolectric.buildActivity(WebSearchActivity.class).setup().get();
        // Saving the same address under two names leaves one LitePal row for it and one extra grid
        // item, 7 counting the six defaults.
        addBookmark(search, "One", "https://example.org/");
        addBookmark(search, "Two", "https://example.org/");
        int rows = 0;
        for (BookmarkBean b : LitePal.findAll(BookmarkBean.class)) if (b.getAddress().equals("https://example.org/")) rows++;
        assertEquals(1, rows);
        assertEquals(7, search.bookAdapter.getItemCount());
    }

    @Test
    public void typedTextBecomesASearchOrGetsAScheme() {
        WebCastActivity web = Robolectric.buildActivity(WebCastActivity.class, new Intent().putExtra("link", "tv remote")).setup().get();
        assertEquals("https://www.google.com/search?q=tv remote", web.currentUrl);
        web.openUrl("example.org");
        assertEquals("https://example.org", web.currentUrl);
        web.openUrl("");
        assertEquals("https://www.google.com/", web.currentUrl);
    }
}
