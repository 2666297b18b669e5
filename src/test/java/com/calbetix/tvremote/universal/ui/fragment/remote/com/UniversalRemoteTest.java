/*
 * Robolectric tests of the universal remote page and of how RemoteFragment picks a page for each
 * brand. The helpers fragment, press, swipe, touch and remoteHeader come from RokuRemoteTest.
 * openApp builds MainActivity through a controller, idles, and then sets vipActive directly;
 * disconnect ends the activity lifecycle and resets the device, vipActive and any Android TV
 * connection. Each test connects a TV, drives the page's views, and compares what WebOsStandIn or
 * AndroidTvStandIn recorded with the expected keys, volume, text or pointer values.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.fragment;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.press;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.remoteHeader;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.swipe;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager2.widget.ViewPager2;

import app.billing.PurchaseRepository;
import app.device.DeviceManager;
import app.model.DeviceEvent;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.dialog.GoogleTvPairingDialog;
import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;
import com.connectsdk.device.ConnectableDevice;
import com.selmevik.remote.android.tv.AndroidTvControl;
import standin.AndroidTvStandIn;
import standin.WebOsStandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UniversalRemoteTest {
    /**
     * The controller is kept so that disconnect can run pause, stop and destroy on the same
     * activity.
     */
    ActivityController<MainActivity> app;
    Activity activity;
    RemoteFragment remote;

    @Before
    public void openApp() {
        TestSupport.startTvs();
        TestSupport.wifi(true);
        WebOsStandIn.reset();
        AndroidTvStandIn.keys.clear();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        TestSupport.idle(1000);
        // Set after the 1000 ms idle, so the app's own startup does not overwrite it during the
        // test.
        PurchaseRepository.getInstance().vipActive = true;
        remote = fragment(activity, RemoteFragment.class);
    }

    @After
    public void disconnect() {
        TestSupport.idle(100);
        app.pause().stop().destroy();
        DeviceManager.setDevice(null);
        PurchaseRepository.getInstance().vipActive = false;
        if (AndroidTvControl.isConnected()) AndroidTvControl.get().disconnect();
        TestSupport.reset();
    }

    /** A Connect SDK TV of no known brand: the universal page drives it through Connect SDK, mute included. */
    @Test
    public void dpadMouseAndVolumeReachAConnectSdkTv() {
        // A device of no known brand, connected through a WebOsStandIn service, opens the
        // universal page, page 0.
        remote.connectDevice(new ConnectableDevice("generic", "127.0.0.1", "Living Room TV", "HT-9000", "DIAL", 1900, new WebOsStandIn()));
        assertTrue(TestSupport.waitFor(() -> DeviceManager.isConnected() && remote.viewPager.getCurrentItem() == 0, 5000));
        View page = fragment(activity, UniversalFragment.class).requireView();
        press(page.findViewById(R.id.dir_up));
        press(page.findViewById(R.id.vol_up));
        // The cancelled presses must add nothing: the checks further on expect a single "UP" key
        // and a volume of 11 after one vol_up press.
        cancelledPress(page.findViewById(R.id.dir_up));
        cancelledPress(page.findViewById(R.id.vol_up));
        page.findViewById(R.id.cl_mute).performClick();
        TestSupport.idle(100);
        assertTrue("one tap mutes", WebOsStandIn.mute);
        page.findViewById(R.id.cl_mute).performClick();
        TestSupport.idle(100);
        assertFalse("a second unmutes", WebOsStandIn.mute);
        // Tab 1 switches the page to touchpad mode, which shows the touch pad view.
        fragment(activity, UniversalFragment.class).tabMode.getTabAt(1).select();
        TestSupport.idle(500);
        View pad = page.findViewById(R.id.cl_touch);
        long now = SystemClock.uptimeMillis();
        // The drag moves down and to the right, (100,100) to (160,180), and the test expects both
        // mouse coordinates above zero; the press that follows counts as one click.
        swipe(pad, 100, 100, 160, 180, now);
        press(pad);
        TestSupport.idle(500);
        assertEquals(Arrays.asList("UP"), WebOsStandIn.keys);
        assertEquals(11, WebOsStandIn.volume);
        assertTrue(WebOsStandIn.mouseX > 0 && WebOsStandIn.mouseY > 0);
        assertEquals(1, WebOsStandIn.clicks);
        double x = WebOsStandIn.mouseX, y = WebOsStandIn.mouseY;
        // A level drag, 80 px right with no vertical change, must raise mouseX and leave mouseY
        // unchanged.
        swipe(pad, 100, 100, 180, 100, SystemClock.uptimeMillis());
        TestSupport.idle(500);
        assertTrue("a level drag moves the pointer sideways", WebOsStandIn.mouseX > x && WebOsStandIn.mouseY == y);
    }

    /** A press that a parent takes over ends in a cancel: the key is not sent. */
    static void cancelledPress(View view) {
        // The down event and the cancel 50 ms later are at the same point, so only the cancel
        // tells this apart from a tap.
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 10, 10, now);
        touch(view, MotionEvent.ACTION_CANCEL, 10, 10, now + 50);
    }

    /** Keyboard, then text typed in the popup's field: Done sends it to the Connect SDK TV. */
    @Test
    public void typedTextReachesAConnectSdkTv() {
        remote.connectDevice(new ConnectableDevice("generic", "127.0.0.1", "Living Room TV", "HT-9000", "DIAL", 1900, new WebOsStandIn()));
        assertTrue(TestSupport.waitFor(() -> DeviceManager.isConnected() && remote.viewPager.getCurrentItem() == 0, 5000));
        View page = fragment(activity, UniversalFragment.class).requireView();
        // The keyboard button comes first, then the voice button opens the popup whose input field
        // belongs to ComBottomOneFragment.
        page.findViewById(R.id.cl_keyboard).performClick();
        TestSupport.idle(100);
        page.findViewById(R.id.cl_voice).performClick();
        TestSupport.idle(100);
        ComBottomOneFragment bottom = fragment(activity, ComBottomOneFragment.class);
        bottom.inputEditText.setText("hi");
        // The text is checked right after Done with no idle, so the send has to finish within this
        // call.
        bottom.inputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("hi", WebOsStandIn.text.toString());
    }

    /** Android TV paired with the PIN it shows: the universal page's buttons send Android key codes. */
    @Test
    public void keysOfTheUniversalPageReachAnAndroidTv() {
        remote.connectDevice(TestSupport.found("AndroidTV2"));
        // Up to 30 s are allowed for the Android TV to be found and its pairing dialog shown.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GoogleTvPairingDialog, 30000));
        GoogleTvPairingDialog pairing = (GoogleTvPairingDialog) ShadowDialog.getLatestDialog();
        pairing.editText.setText(AndroidTvStandIn.pin);
        pairing.findViewById(R.id.tv_send).performClick();
        assertTrue(TestSupport.waitFor(AndroidTvControl::isConnected, 10000));
        TestSupport.idle(1000);
        View page = fragment(activity, UniversalFragment.class).requireView();
        page.findViewById(R.id.ll_home).performClick();
        press(page.findViewById(R.id.dir_left));
        press(page.findViewById(R.id.vol_down));
        ((ViewPager2) page.findViewById(R.id.common_view_page)).setCurrentItem(1, false);
        TestSupport.idle(500);
        page.findViewById(R.id.tv_5).performClick();
        TestSupport.idle(100);
        remoteHeader(activity, R.id.iv_remote_header_power).performClick();
        assertTrue(TestSupport.waitFor(() -> AndroidTvStandIn.keys.size() >= 5, 5000));
        // These are Android key codes in press order: HOME 3, DPAD_LEFT 21, VOLUME_DOWN 25, digit
        // 5 as 12, and POWER 26.
        assertEquals(Arrays.asList(3, 21, 25, 12, 26), AndroidTvStandIn.keys);
    }

    /** RemoteFragment turns to the page of the connected brand. */
    @Test
    public void theRemotePageFollowsTheBrand() {
        int[] pages = new int[4];
        String[] brands = {"universal", "samsung", "roku", "lg"};
        // Each brand name is posted as a DeviceEvent, and the page the pager shows after a 100 ms
        // idle is recorded, so brand i must map to page i.
        for (int i = 0; i < 4; i++) {
            EventBus.getDefault().post(new DeviceEvent(brands[i], "TV", "127.0.0.9"));
            TestSupport.idle(100);
            pages[i] = remote.viewPager.getCurrentItem();
        }
        assertEquals("[0, 1, 2, 3]", Arrays.toString(pages));
    }
}
