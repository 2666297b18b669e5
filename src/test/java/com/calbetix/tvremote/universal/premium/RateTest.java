/*
 * Checks when RateDialog appears and what each answer does: checkRatePrompt after repeated use of
 * the remote, RateOnceAction when a TV is first picked, and a cap on how often the dialog shows.
 * Four or five stars record has_rated and open the app's store page, lower ratings show a
 * thank-you toast, and Not now stores rate_cancel. The tests reach into static fields
 * (MyApplication.openCount, TvDeviceDialog.deviceSelected) that gate the prompt, so these are put
 * back after each test.
 */
package com.calbetix.tvremote.universal.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.dialog.RateDialog;
import com.calbetix.tvremote.universal.ui.dialog.TvDeviceDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import com.connectsdk.device.ConnectableDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.device.DeviceManager;
import app.ui.callback.RateOnceAction;
import app.util.AppHelper;
import standin.WebOsStandIn;

/** Job 20: after repeated use of the remote, RateDialog asks for stars; 4-5 go to the store, 1-3 thank the user. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {
    @After
    public void reset() {
        // These counters decide whether the prompt fires, so a later test must start with them at
        // zero.
        MyApplication.openCount = 0;
        TvDeviceDialog.deviceSelected = false;
        TestSupport.reset();
    }

    /** Five uses of the remote: every remote button ends in checkRatePrompt. */
    private static BaseFragment usedFiveTimes(MainActivity a) {
        BaseFragment remote = (BaseFragment) a.fragments[0];
        // Without a pick recorded, checkRatePrompt is not expected to count uses toward the
        // prompt.
        TvDeviceDialog.deviceSelected = true; // a TV was picked at start
        MyApplication.openCount = 0;
        for (int i = 0; i < 5; i++) {
            // Asserting before each call shows the dialog is still absent after each of the first
            // four uses, so it opens exactly on the fifth.
            assertNull(remote.rateDialog);
            remote.checkRatePrompt();
            TestSupport.idle(1500); // the 3rd use waits for an interstitial, which has none to show
        }
        assertTrue(remote.rateDialog.isShowing());
        return remote;
    }

    @Test
    public void fiveStarsOpenTheStore() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment remote = usedFiveTimes(a);
        // Setting the rating alone answers the dialog; no separate submit is tapped.
        remote.rateDialog.mRatingBar.setRating(5);
        TestSupport.idle(100);
        assertFalse(remote.rateDialog.isShowing());
        assertTrue(AppHelper.getBoolean(a, "has_rated", false));
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("id=" + a.getPackageName()));
    }

    @Test
    public void twoStarsThankAndNotNowIsRemembered() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment remote = usedFiveTimes(a);
        remote.rateDialog.mRatingBar.setRating(2);
        TestSupport.idle(100);
        assertFalse(remote.rateDialog.isShowing());
        assertEquals(a.getString(R.string.rating_thanks), ShadowToast.getTextOfLatestToast());
        assertFalse(AppHelper.getBoolean(a, "has_rated", false));

        // A second dialog is opened directly, bypassing the use count, to test Not now separately.
        RateDialog second = RateDialog.showRateDialog(a, new app.ui.callback.BaseRateListener(remote));
        second.findViewById(R.id.tv_not_now).performClick();
        TestSupport.idle(100); // ButterKnife takes one click per frame
        assertTrue(AppHelper.getBoolean(a, "rate_cancel", false));
        assertFalse(second.isShowing());
    }

    @Test
    public void theFirstTvPickAsksOnceAndNotNowStillConnects() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment remote = (BaseFragment) a.fragments[0];
        // The device points at this machine with a webOS service object, so confirming it needs no
        // discovery.
        remote.pendingDevice = new ConnectableDevice("generic", "127.0.0.1", "Living Room TV", "HT-9000", "DIAL", 1900, new WebOsStandIn());
        // Simulates the end of the ad shown after a pick: the rate dialog opens, click_remote_rate
        // is stored, and the connection waits until the dialog is answered.
        new RateOnceAction(remote, false, false).onAdClosed(); // the picked TV's ad (none for free users here) is over
        assertTrue(remote.rateDialog.isShowing());
        assertTrue(AppHelper.getBoolean(a, "click_remote_rate", false));
        assertFalse(DeviceManager.isConnected());
        remote.rateDialog.findViewById(R.id.tv_not_now).performClick();
        // Not now still goes on to connect the pending TV; the device is cleared afterward so the
        // link does not outlive the test.
        assertTrue(TestSupport.waitFor(DeviceManager::isConnected, 5000));
        DeviceManager.setDevice(null);
    }

    @Test
    public void theDialogShowsAtMostTwice() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment remote = (BaseFragment) a.fragments[0];
        // The first two calls show the dialog and the third does not, yet the stored count still
        // reaches 3, so the count tracks calls, not shows.
        assertTrue(RateDialog.showRateDialog(a, new app.ui.callback.BaseRateListener(remote)).isShowing());
        assertTrue(RateDialog.showRateDialog(a, new app.ui.callback.BaseRateListener(remote)).isShowing());
        assertFalse(RateDialog.showRateDialog(a, new app.ui.callback.BaseRateListener(remote)).isShowing());
        assertEquals(3, AppHelper.getInt(a, MyApplication.rateShowCountKey, 0));
    }
}
