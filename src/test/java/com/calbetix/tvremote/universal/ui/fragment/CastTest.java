package com.calbetix.tvremote.universal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.AlbumDetailActivity;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.CastControlActivity;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.MusicActivity;
import com.calbetix.tvremote.universal.ui.activity.PhotoActivity;
import com.calbetix.tvremote.universal.ui.activity.PhotoDetailActivity;
import com.calbetix.tvremote.universal.ui.activity.ScreenActivity;
import com.calbetix.tvremote.universal.ui.activity.VideoActivity;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.After;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.device.DeviceManager;
import app.model.MediaBean;
import common.util.ConnectionHelper;
import common.util.MediaServer;
import permission.queue.PermissionBridgeActivity;
import standin.WebOsStandIn;

/** Jobs 10, 11, 12 and 15: the Cast tab's photos, videos, music and mirroring screens, casting to the stand-in LG TV. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    @After
    public void resetApp() {
        // Undoes TestSupport's shared state after each test; castTab resets the rest before the
        // next one.
        TestSupport.reset();
    }

    /**
     * The two permissions, in this order, that grant toggles and that answerPrompt reports with
     * one result each.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    /**
     * Set by castTab before every test; castButton, answerPrompt and the first next call read from
     * it.
     */
    MainActivity main;

    /** The phone's MediaStore for a test: rows by kind ("images", "video", "audio"), answered with the columns asked. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * Static so that media() can add rows which the provider instance Robolectric creates then
         * reads; keyed by kind and cleared in castTab.
         */
        static final Map<String, List<Map<String, Object>>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows.getOrDefault(uri.getPathSegments().get(1), new ArrayList<>())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * The remaining provider calls do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Puts a file on the phone's storage and its row in MediaStore; returns its path. */
    String media(String kind, String name, String mimeType) throws IOException {
        // name may include directories such as DCIM/Trip, which mkdirs creates. The content names
        // the file, so the bytes of each file differ and tvFetched can tell which one the TV got.
        File file = new File(storage.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("the bytes of " + name).getBytes());
        Map<String, Object> row = new HashMap<>();
        // Ids count from 1 within a kind: the first video row gets 1 and the second gets 2.
        // computeIfAbsent also creates the kind's list, so get(kind) below is never null.
        row.put("_id", MediaStoreRows.rows.computeIfAbsent(kind, k -> new ArrayList<>()).size() + 1);
        row.put("_data", file.getPath());
        row.put("mime_type", mimeType);
        // Every row, of any kind, gets the same duration and artist.
        row.put("duration", 180000);
        row.put("artist", "Artist");
        MediaStoreRows.rows.get(kind).add(row);
        return file.getPath();
    }

    @Before
    public void castTab() {
        // Rows from an earlier test are dropped before the provider is registered under the media
        // authority.
        MediaStoreRows.rows.clear();
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
        TestSupport.wifi(true);
        WebOsStandIn.reset();
        DeviceManager.setDevice(null);
        ConnectionHelper.currentMedia = null;
        // These statics in BaseActivity, DeviceManager and ConnectionHelper would otherwise keep
        // playback and device state from an earlier test.
        BaseActivity.lastStatus = -1;
        BaseActivity.mediaPlaying = BaseActivity.slideshowPlaying = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(1000);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_cast);
        // The loop below discards every intent MainActivity started while setting up, so
        // deniedPermissionOpensNoMediaScreen sees only the intents the test caused.
        TestSupport.idle(1000);
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    void connectLg() {
        // The listener is attached before connect so DeviceManager learns of the connection;
        // isConnected is polled for up to 3000 ms.
        ConnectableDevice tv = TestSupport.found("webOS TV");
        tv.addListener(DeviceManager.getInstance().deviceListener);
        tv.connect();
        assertTrue("LG connected", TestSupport.waitFor(DeviceManager::isConnected, 3000));
    }

    /** The TV got this file of the phone's as an address at the phone's (127.0.0.1) and fetched its exact bytes. */
    static void tvFetched(String path) throws IOException {
        // The file's bytes are read first. The TV's URL and fetched bytes are then polled for up
        // to 5000 ms, so an earlier cast still held by WebOsStandIn keeps failing the check until
        // the new file arrives.
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        assertTrue(path + " fetched by the TV", TestSupport.waitFor(() -> WebOsStandIn.mediaUrl != null
                && WebOsStandIn.mediaUrl.startsWith("http://127.0.0.1:") && Arrays.equals(bytes, WebOsStandIn.fetched), 5000));
    }

    static void grant(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
    }

    void castButton(int id) {
        // Clicks the view inside whichever attached fragment is the CastFragment, then idles 500
        // ms.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CastFragment) f.requireView().findViewById(id).performClick();
        }
        TestSupport.idle(500);
    }

    /** The next screen `from` started, of this type, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-slot array holds the intent because the lambda cannot assign a local variable.
        // Each poll consumes started intents, dropping those for other classes or with no
        // component, and stops at the first match, which intent[0] then holds. If no match arrives
        // within 5000 ms the assertion fails.
        Intent[] intent = new Intent[1];
        assertTrue(type.getSimpleName() + " started", TestSupport.waitFor(() -> {
            while ((intent[0] = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent[0].getComponent() != null && type.getName().equals(intent[0].getComponent().getClassName())) return true;
            }
            return false;
        }, 5000));
        // The match is built from its own intent, and 500 ms of idling then lets the screen load.
        T activity = Robolectric.buildActivity(type, intent[0]).setup().get();
        TestSupport.idle(500);
        return activity;
    }

    /** Answers the storage permission prompt the app shows. */
    void answerPrompt(boolean granted) {
        // The prompt activity is built first. The shadow permission state is set before the result
        // is delivered, so later permission checks agree with it.
        PermissionBridgeActivity prompt = next(main, PermissionBridgeActivity.class);
        grant(granted);
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        prompt.onRequestPermissionsResult(1, STORAGE, new int[]{result, result});
    }

    static void tapRow(RecyclerView list, int position) {
        // Laying out at 1080 by 4000 px binds the rows, so the view holder exists for the tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle(500);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle(500);
    }

    @Test
    public void photosAskPermissionThenAnAlbumPhotoIsCastAndTheSlideshowRuns() throws IOException {
        // Trip and Beach each hold two photos. Permission starts denied so the app has to prompt,
        // and the TV is connected before the photo button is pressed.
        String first = media("images", "DCIM/Trip/a.jpg", "image/jpeg");
        String second = media("images", "DCIM/Trip/b.jpg", "image/jpeg");
        String beach = media("images", "DCIM/Beach/sun.jpg", "image/jpeg");
        media("images", "DCIM/Beach/sea.jpg", "image/jpeg"); // an album shows with two photos or more
        grant(false);
        connectLg();
        castButton(R.id.aiv_cast_photo);
        answerPrompt(true);
        PhotoActivity photos = next(main, PhotoActivity.class);
        // Tab 1 lists the albums. albumRow finds a row by its title, so the test does not depend
        // on album order.
        photos.tabLayout.getTabAt(1).select();
        TestSupport.idle(500);
        RecyclerView albums = photos.findViewById(R.id.rv_all_album);
        assertEquals(2, albums.getAdapter().getItemCount());
        tapRow(albums, albumRow(albums, "Trip"));
        AlbumDetailActivity album = next(photos, AlbumDetailActivity.class);
        assertEquals(2, album.mRvData.getAdapter().getItemCount());
        // Row 0 of Trip is a.jpg, which the TV must fetch.
        tapRow(album.mRvData, 0);
        PhotoDetailActivity detail = next(album, PhotoDetailActivity.class);
        tvFetched(first);

        TestSupport.idle(2000);
        // play_pause starts the slideshow. After 8000 ms of idling the TV has b.jpg, and the
        // second press stops the slideshow.
        click(detail, R.id.play_pause);
        TestSupport.idle(8000);
        tvFetched(second); // the slideshow moved on
        click(detail, R.id.play_pause);

        // PhotoActivity is still live, so the Beach album is opened from the same list and its
        // first photo is cast.
        tapRow(albums, albumRow(albums, "Beach"));
        AlbumDetailActivity beachAlbum = next(photos, AlbumDetailActivity.class);
        tapRow(beachAlbum.mRvData, 0);
        next(beachAlbum, PhotoDetailActivity.class);
        tvFetched(beach);
    }

    /**
     * Lays the list out, compares each row's tv_bottom text with name and returns the first
     * matching position; no match throws AssertionError.
     */
    static int albumRow(RecyclerView albums, String name) {
        albums.measure(0, 0);
        albums.layout(0, 0, 1080, 4000);
        for (int i = 0; i < albums.getAdapter().getItemCount(); i++) {
            if (name.equals(((TextView) albums.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_bottom)).getText().toString())) return i;
        }
        throw new AssertionError("no album " + name);
    }

    @Test
    public void deniedPermissionOpensNoMediaScreen() throws IOException {
        // A video exists, but the prompt is answered with a denial.
        media("video", "Movies/clip.mp4", "video/mp4");
        grant(false);
        castButton(R.id.aiv_cast_video);
        answerPrompt(false);
        // The supplier always returns false, so this only idles for 1500 ms and its result is
        // ignored. Every intent started afterwards must have no component, meaning no explicit
        // screen, media or otherwise, was opened.
        TestSupport.waitFor(() -> false, 1500);
        Intent started;
        while ((started = shadowOf(main).getNextStartedActivity()) != null) assertNull(started.getComponent());
    }

    @Test
    public void aTappedVideoIsCastAndControlled() throws IOException {
        String clip = media("video", "Movies/clip.mp4", "video/mp4");
        grant(true);
        connectLg();
        castButton(R.id.aiv_cast_video);
        VideoActivity videos = next(main, VideoActivity.class);
        // The list loads after setup, so its single row is polled for up to 5000 ms.
        assertTrue(TestSupport.waitFor(() -> videos.adapter.getData().size() == 1, 5000));
        tapRow(videos.mRvData, 0);
        CastControlActivity control = next(videos, CastControlActivity.class);
        tvFetched(clip);
        // The progress bar's max must match the duration the TV reports,
        // WebOsStandIn.MEDIA_DURATION.
        assertTrue("duration shown", TestSupport.waitFor(() -> control.progress.getMax() == WebOsStandIn.MEDIA_DURATION, 3000));

        // After a pause, skipping ten seconds must move the TV's position by 10000 ms within 500
        // ms; the next play press resumes playback.
        click(control, R.id.iv_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Paused, WebOsStandIn.playState);
        long at = WebOsStandIn.position();
        TestSupport.idle(500);
        click(control, R.id.right_10);
        assertEquals(at + 10_000, WebOsStandIn.position(), 500);
        click(control, R.id.iv_play_pause);
        assertEquals(MediaControl.PlayStateStatus.Playing, WebOsStandIn.playState);
        // Near the end the skip is clamped. From the duration minus 3000, ten seconds on would
        // overshoot by 7000 ms, yet the TV must sit at the duration within 1000 ms.
        control.progress.setProgress((int) WebOsStandIn.MEDIA_DURATION - 3_000);
        click(control, R.id.right_10);
        assertEquals("ten seconds on near the end stops at the end", WebOsStandIn.MEDIA_DURATION, WebOsStandIn.position(), 1_000);
    }

    @Test
    public void nextAndPreviousWrapAtTheEndsOfTheList() throws IOException {
        // Row 1 is b.mp4, the last item. next wraps around to a.mp4, and last, the previous
        // button, then wraps back to b.mp4.
        String a = media("video", "Movies/a.mp4", "video/mp4");
        String b = media("video", "Movies/b.mp4", "video/mp4");
        grant(true);
        connectLg();
        castButton(R.id.aiv_cast_video);
        VideoActivity videos = next(main, VideoActivity.class);
        assertTrue(TestSupport.waitFor(() -> videos.adapter.getData().size() == 2, 5000));
        tapRow(videos.mRvData, 1);
        CastControlActivity control = next(videos, CastControlActivity.class);
        tvFetched(b);
        click(control, R.id.next);
        tvFetched(a); // next after the last
        click(control, R.id.last);
        tvFetched(b); // previous before the first
    }

    @Test
    public void aTappedSongIsCast() throws IOException {
        // The paths are taken from the adapter afterwards rather than from media(), so the test
        // does not assume the list's order. The second item's mime type must match the type the TV
        // fetched.
        media("audio", "Music/Night Drive.mp3", "audio/mpeg"); // a name with a space
        media("audio", "Music/other.mp3", "audio/mpeg");
        grant(true);
        connectLg();
        castButton(R.id.aiv_cast_music);
        MusicActivity music = next(main, MusicActivity.class);
        assertTrue(TestSupport.waitFor(() -> music.adapter != null && music.adapter.getData().size() == 2, 5000));
        tapRow(music.mRvMusic, 0);
        CastControlActivity control = next(music, CastControlActivity.class);
        tvFetched(music.adapter.getData().get(0).filepath);
        assertEquals(MediaControl.PlayStateStatus.Playing, WebOsStandIn.playState);
        click(control, R.id.next);
        tvFetched(music.adapter.getData().get(1).filepath);
        assertEquals(music.adapter.getData().get(1).mimeType, WebOsStandIn.fetchedType);
    }

    @Test
    public void noMediaShowsTheEmptyViewAndNoTvShowsDeviceNoConnectThenTheTvPlaysIt() throws IOException {
        // No media rows were added, so the empty view appears; loading is given up to 5000 ms.
        grant(true);
        castButton(R.id.aiv_cast_video);
        VideoActivity videos = next(main, VideoActivity.class);
        assertTrue(TestSupport.waitFor(() -> videos.empty.getVisibility() == View.VISIBLE, 5000));

        // A MediaBean is built by hand around a real file and passed as intent_player_bean with
        // page 2.
        MediaBean clip = new MediaBean();
        clip.filename = "holiday";
        clip.filepath = storage.newFile("holiday.mp4").getPath();
        Files.write(new File(clip.filepath).toPath(), "the holiday's bytes".getBytes());
        clip.mimeType = "video/mp4";
        Intent intent = new Intent(main, CastControlActivity.class).putExtra("page", 2).putExtra("intent_player_bean", clip);
        CastControlActivity control = Robolectric.buildActivity(CastControlActivity.class, intent).setup().get();
        // With no TV connected, play shows device_no_connect and the TV receives no URL.
        click(control, R.id.iv_play_pause);
        assertEquals(main.getString(R.string.device_no_connect), ShadowToast.getTextOfLatestToast());
        assertNull(WebOsStandIn.mediaUrl);
        // the TV connected, the same item tapped again plays it
        connectLg();
        // After connecting, building a new control screen from the same intent casts the file.
        Robolectric.buildActivity(CastControlActivity.class, intent).setup();
        tvFetched(clip.filepath);
    }

    /** The phone serves only the files it casts, and byte ranges of them, as players seek with them. */
    @Test
    public void thePhoneServesOnlyCastFilesAndByteRangesOfThem() throws IOException {
        String clip = media("video", "Movies/clip.mp4", "video/mp4");
        // MediaServer.share returns the file's address on the phone's server. The file holds the
        // bytes of Movies/clip.mp4, and the range 4-8 is inclusive, so it returns bytes 4 to 8, b
        // y t e s, with status 206 and a Content-Range carrying the full length.
        String url = MediaServer.share(main, clip, "video/mp4");
        HttpURLConnection part = (HttpURLConnection) new URL(url).openConnection();
        part.setRequestProperty("Range", "bytes=4-8");
        assertEquals(206, part.getResponseCode());
        assertEquals("bytes 4-8/" + new File(clip).length(), part.getHeaderField("Content-Range"));
        assertEquals("bytes", new String(part.getInputStream().readAllBytes()));
        // Another name in the same URL directory as the shared file is not served and gets 404.
        HttpURLConnection other = (HttpURLConnection) new URL(url.substring(0, url.lastIndexOf('/')) + "/other.mp4").openConnection();
        assertEquals(404, other.getResponseCode());
    }

    @Test
    public void theMirroringScreenOpensFromTheCastTab() {
        // The mirroring button starts ScreenActivity, and its start button exists once the
        // activity is built.
        castButton(R.id.aiv_cast_screen);
        ScreenActivity screen = next(main, ScreenActivity.class);
        assertNotNull(screen.findViewById(R.id.tv_screen_start));
    }
}
