/*
 * Drives the Remote tab's page that holds SamCrossFragment and checks the key codes that reach
 * SamsungStandIn.keys. Setup stores remote index 1 and the TvAddresses.SAMSUNG address, launches
 * MainActivity through a kept controller, and requires BaseFragment.isConnected within 5000 ms
 * before clearing the keys. Keys build up over a test, and expectKeys compares them all at the
 * end. Teardown closes the static socket and popup so they don't reach the next test.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.fragments;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.press;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.remoteHeader;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.PurchaseRepository;
import app.device.SamsungRemoteConnector;
import app.util.AppHelper;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import standin.SamsungStandIn;
import standin.TvAddresses;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SamRemoteTest {
    Activity activity;
    /**
     * Kept so the rebuild test can recreate the activity.
     */
    ActivityController<MainActivity> controller;

    /** The app as relaunched after a Samsung was picked: the Remote tab shows the Samsung page and reconnects. */
    @Before
    public void openSamsungPage() {
        TestSupport.startTvs();
        TestSupport.wifi(true);
        AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 1);
        AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", TvAddresses.of(TvAddresses.SAMSUNG));
        activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // Setup itself fails if no connection comes within 5 s.
        assertTrue(TestSupport.waitFor(BaseFragment::isConnected, 5000));
        SamsungStandIn.keys.clear();
    }

    @After
    public void close() {
        if (SamsungRemoteConnector.socket != null) SamsungRemoteConnector.socket.close();
        if (BaseFragment.searchPopup != null) BaseFragment.searchPopup.dismiss();
        BaseFragment.searchPopup = null; // static: would outlive this test's activity
        TestSupport.reset();
    }

    /**
     * Waits until at least as many keys as expected have arrived, then compares the whole list, so
     * order counts and an extra key fails.
     */
    void expectKeys(String... keys) {
        List<String> want = Arrays.asList(keys);
        TestSupport.waitFor(() -> SamsungStandIn.keys.size() >= want.size(), 5000);
        assertEquals(want, SamsungStandIn.keys);
    }

    /**
     * Jumps the bottom pager to the page, idles so it lays out, clicks, then idles again before
     * the next step.
     */
    void clickOnKeyPage(int page, int id) {
        ((ViewPager2) activity.findViewById(R.id.vp2_sam_remote_bot)).setCurrentItem(page, false);
        TestSupport.idle(300);
        activity.findViewById(id).performClick();
        TestSupport.idle(100);
    }

    @Test
    public void crossAndKeyPagesSendKeyFrames() {
        press(activity.findViewById(R.id.iv_sam_remote_up));
        TestSupport.idle(100);
        press(activity.findViewById(R.id.iv_sam_remote_vol_up));
        TestSupport.idle(100);
        // Each click should add one key, in order; e.g. iv_sam_remote_a on page 3 gives KEY_RED
        // and forward on page 2 gives KEY_FF.
        clickOnKeyPage(1, R.id.tv_sam_remote_7);
        clickOnKeyPage(2, R.id.iv_sam_remote_play);
        clickOnKeyPage(2, R.id.iv_sam_remote_forward);
        clickOnKeyPage(3, R.id.iv_sam_remote_a);
        clickOnKeyPage(3, R.id.iv_sam_remote_source);
        remoteHeader(activity, R.id.iv_remote_header_power).performClick();
        expectKeys("KEY_UP", "KEY_VOLUP", "KEY_7", "KEY_PLAY", "KEY_FF", "KEY_RED", "KEY_SOURCE", "KEY_POWER");
    }

    @Test
    public void touchpadSwipesAreArrowsAndATapIsEnter() {
        ((ViewPager2) activity.findViewById(R.id.vp2_sam_remote_cross)).setCurrentItem(1, false);
        TestSupport.idle(500);
        PurchaseRepository.getInstance().vipActive = true;
        View pad = activity.findViewById(R.id.iv_sam_remote_touch);
        long now = SystemClock.uptimeMillis();
        // A downward drag (y 50 to 300) expects KEY_DOWN; the next one, 1000 ms later in event
        // time, is leftward (x 350 to 50) and expects KEY_LEFT.
        swipe(pad, 200, 50, 200, 300, now);
        swipe(pad, 350, 200, 50, 200, now + 1000);
        // A still tap gives KEY_ENTER, where the Roku pad gives Select.
        press(pad);
        TestSupport.idle(500);
        expectKeys("KEY_DOWN", "KEY_LEFT", "KEY_ENTER");
    }

    /** A configuration change (dark mode, language) builds the screen anew: the old remote's pages go with it. */
    @Test
    public void aRebuiltScreenHoldsOneSetOfPages() {
        // Destroys and rebuilds MainActivity as a configuration change does, so the old activity
        // reference is replaced below.
        controller.recreate();
        TestSupport.idle(1500);
        activity = controller.get();
        // One SamCrossFragment in the whole tree, nested managers included, means the old remote's
        // pages were not kept beside the new ones.
        assertEquals(1, fragments(((FragmentActivity) activity).getSupportFragmentManager(), SamCrossFragment.class).size());
        press(activity.findViewById(R.id.iv_sam_remote_up));
        expectKeys("KEY_UP");
    }

    @Test
    public void aClosedSocketSendsNothingAndOffersToConnect() throws InterruptedException {
        // Waits for the close, so the OK press below meets a closed link and must send nothing.
        SamsungRemoteConnector.socket.closeBlocking();
        press(activity.findViewById(R.id.iv_sam_remote_ok));
        TestSupport.idle(200);
        assertTrue(BaseFragment.searchPopup != null && BaseFragment.searchPopup.isShowing());
        assertTrue(SamsungStandIn.keys.isEmpty());
    }
}
