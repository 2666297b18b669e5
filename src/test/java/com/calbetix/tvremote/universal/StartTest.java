/*
 * Drives the app's start-up under Robolectric against the local TVs that TestSupport.startTvs
 * brings up: the splash discovers TVs and offers them in TvDeviceDialog, a pick stores the remote
 * type and address, and Continue starts MainActivity with its four-tab bottom navigation.
 * Discovery and TV links finish on other threads, so each check waits with TestSupport.waitFor
 * rather than asserting at once. Static fields such as BaseFragment.remoteClient, DeviceManager's
 * device and TvDeviceDialog.deviceSelected carry state across tests, so they are cleared around
 * each one. TestSupport.restart renews static state but keeps saved settings, so the reconnect
 * checks show that the saved pick alone decides which TV comes back.
 */
package com.calbetix.tvremote.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.SplashActivity;
import com.calbetix.tvremote.universal.ui.dialog.GoogleTvPairingDialog;
import com.calbetix.tvremote.universal.ui.dialog.TvDeviceDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;
import com.calbetix.tvremote.universal.ui.fragment.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.device.DeviceManager;
import app.util.AppHelper;
import com.selmevik.remote.android.tv.AndroidTvControl;
import standin.AndroidTvStandIn;
import standin.TvAddresses;

/** Job 1: the app starts, the splash finds the TVs and leads to the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * TVs and Wi-Fi must be up before any activity is built, because the splash starts discovery
     * during setup; remoteClient starts null so the later wait for it only passes on a link made
     * in this test.
     */
    @Before
    public void setUp() {
        TestSupport.startTvs();
        TestSupport.wifi(true);
        BaseFragment.remoteClient = null;
    }

    @After
    public void tearDown() {
        // Links, the pick flag and the device are dropped before idling, so the finished test's
        // queued main-looper tasks run against empty state; TestSupport.reset then clears the rest
        // of the static state.
        BaseFragment.remoteClient = null;
        TvDeviceDialog.deviceSelected = false;
        DeviceManager.setDevice(null);
        TestSupport.idle(500);
        TestSupport.reset();
    }

    @Test
    public void splashOffersTheFoundTvsThenContinueOpensMainWithFourTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Discovery is asynchronous; each loop of waitFor advances the looper clock by 100 ms, for
        // up to 10 s of real time.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TvDeviceDialog, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_device);
        // One row for each of the four TVs discovery finds on this machine.
        assertEquals(4, list.getAdapter().getItemCount());
        // Picking a row closes the dialog and saves remote_type 2 and that TV's address under
        // now_activity_remote_ip, which the next three assertions read back.
        list.getChildAt(1).performClick(); // "Roku Ultra"
        assertFalse(dialog.isShowing());
        assertEquals(2, AppHelper.getInt(splash, "remote_type", 0));
        assertEquals(TvAddresses.of(TvAddresses.ROKU), AppHelper.getString(splash, "now_activity_remote_ip", ""));
        // remoteClient is set only once the picked TV has answered, and Continue's visibility is
        // checked only after that.
        assertTrue(TestSupport.waitFor(() -> BaseFragment.remoteClient != null, 5000)); // the Roku answered
        assertEquals(View.VISIBLE, splash.tvContinue.getVisibility());

        splash.tvContinue.performClick();
        // getNextStartedActivity hands back the intent Continue fired, and MainActivity is built
        // from that same intent so any extras the splash put in it still apply.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = app.get();
        Menu menu = main.bottomNavigation.getMenu();
        assertEquals(4, menu.size());
        // Joining the four titles with spaces lets one assertion check both their text and their
        // order.
        assertEquals("Remote Channel Cast Settings", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle()
                + " " + menu.getItem(2).getTitle() + " " + menu.getItem(3).getTitle());
        // fragments[0], the remote tab, is the one shown first.
        assertTrue(main.fragments[0].isVisible());
        // with all four TVs on, a restart reconnects the Roku picked, not another TV
        TestSupport.restart(app);
        // No pick is made after the restart, so the connection and the name prove that the saved
        // choice was reconnected rather than another of the four TVs.
        assertTrue(TestSupport.waitFor(DeviceManager::isConnected, 5000));
        assertEquals("Roku Ultra", DeviceManager.device.getFriendlyName());
    }

    /**
     * Counts every pairing dialog shown in this test, closed ones included, so the count only
     * grows; it rises by one for each PIN request.
     */
    static int pinDialogs() {
        int shown = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoogleTvPairingDialog) shown++;
        return shown;
    }

    /**
     * Assumes the newest dialog is a GoogleTvPairingDialog, otherwise the cast throws; it types
     * the PIN and taps send.
     */
    static void answerPin(String pin) {
        GoogleTvPairingDialog pairing = (GoogleTvPairingDialog) ShadowDialog.getLatestDialog();
        pairing.editText.setText(pin);
        pairing.findViewById(R.id.tv_send).performClick();
    }

    /** The Android TV picked at the splash is paired on the main screen, once, and a restart reconnects it without a PIN. */
    @Test
    public void anAndroidTvPickedAtTheSplashPairsOnceOnTheMainScreenAndIsReconnectedAfterARestart() {
        // With the PIN cleared, the wait below passes only after the TV has issued a fresh one.
        AndroidTvStandIn.pin = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TvDeviceDialog, 10000));
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_device)).getChildAt(2).performClick(); // "Android TV"
        // Gives the pick's work a second of looper time before Continue is tapped.
        TestSupport.idle(1000);
        splash.tvContinue.performClick();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        RemoteFragment remote = (RemoteFragment) app.get().fragments[0];
        assertTrue("a PIN is asked", TestSupport.waitFor(() -> pinDialogs() == 1 && AndroidTvStandIn.pin != null, 30000));
        // A condition that never holds makes waitFor a plain 3 s run of the looper, leaving time
        // for any duplicate dialog to appear before the count is checked.
        TestSupport.waitFor(() -> false, 3000);
        assertEquals("one PIN dialog", 1, pinDialogs());
        String pin = AndroidTvStandIn.pin;
        // Keeps the first five characters and replaces the sixth, so the PIN always differs:
        // "48213" followed by 0 becomes a final 1, any other digit becomes 0; the PIN must be at
        // least six characters long.
        answerPin(pin.substring(0, 5) + (pin.charAt(5) == '0' ? '1' : '0'));
        TestSupport.waitFor(() -> false, 2000);
        assertFalse("a wrong PIN is refused", AndroidTvControl.isConnected());

        // picked again in the connect popup: one new PIN, one dialog; the right PIN pairs and no dialog is left
        AppHelper.putBoolean(app.get(), "click_remote_rate", true);
        // The click_remote_rate flag is set just before this, so this pick counts as a later one
        // (RateTest shows the first pick setting the flag while opening the rate dialog). The
        // header button opens the shared device list.
        remote.getView().findViewById(R.id.iv_remote_header_connect).performClick();
        assertTrue(TestSupport.waitFor(() -> BaseFragment.deviceList.getChildCount() == 4, 10000));
        BaseFragment.deviceList.getChildAt(2).performClick();
        // Requires both a second dialog and a PIN different from the refused one.
        assertTrue(TestSupport.waitFor(() -> pinDialogs() == 2 && !pin.equals(AndroidTvStandIn.pin), 30000));
        TestSupport.waitFor(() -> false, 3000);
        assertEquals(2, pinDialogs());
        answerPin(AndroidTvStandIn.pin);
        assertTrue(TestSupport.waitFor(AndroidTvControl::isConnected, 10000));
        TestSupport.idle(1000);
        // Every pairing dialog shown so far must be closed, not only the newest.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof GoogleTvPairingDialog && d.isShowing());
        assertEquals(0, remote.viewPager.getCurrentItem());
        assertEquals("Android TV", remote.mDeviceName.getText().toString());
        remote.getView().findViewById(R.id.iv_remote_header_power).performClick();
        // The power tap must reach the paired TV as key 26.
        assertTrue(TestSupport.waitFor(() -> AndroidTvStandIn.keys.contains(26), 5000));

        // restarted, the app reconnects that Android TV without a PIN, and not another TV
        TestSupport.restart(app);
        assertTrue(TestSupport.waitFor(AndroidTvControl::isConnected, 10000));
        // Still two dialogs after the restart, so the reconnect needed no PIN; DeviceManager stays
        // unconnected, so no other TV was linked.
        assertEquals(2, pinDialogs());
        assertFalse(DeviceManager.isConnected());
    }

    @Test
    public void tabsSwitchAndTheInterstitialPointCarriesOnWithoutAnAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setSelectedItemId goes through the same listener as a user's tap.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_channel);
        TestSupport.idle(100);
        assertEquals(1, MainActivity.currentTab);
        assertTrue(main.fragments[1].isVisible());
        assertFalse(main.fragments[0].isVisible());
        main.bottomNavigation.setSelectedItemId(R.id.navigation_cast);
        TestSupport.idle(100);
        assertEquals(2, MainActivity.currentTab);
        // The third tap of a free user waits for an interstitial; none fills, and the switch still happens.
        main.bottomNavigation.setSelectedItemId(R.id.navigation_setting);
        // The loading dialog shows and currentTab stays 2 while the third tap waits; after 2 s of
        // looper time with no ad filled, the switch to tab 3 goes ahead.
        assertTrue(main.loadingDialog.isShowing());
        assertEquals(2, MainActivity.currentTab);
        TestSupport.idle(2000);
        assertEquals(3, MainActivity.currentTab);
        assertTrue(main.fragments[3] instanceof SettingFragment && main.fragments[3].isVisible());
    }

    @Test
    public void withASavedTvTheSplashShowsContinueWithoutTheDialog() {
        // The address is saved before the splash is built, so the splash finds it at start-up.
        AppHelper.putString(RuntimeEnvironment.getApplication(), "now_activity_remote_ip", TvAddresses.of(TvAddresses.ROKU));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Continue is hidden at first and appears only once the saved TV has been found.
        assertNotEquals(View.VISIBLE, splash.tvContinue.getVisibility());
        assertTrue(TestSupport.waitFor(() -> splash.tvContinue.getVisibility() == View.VISIBLE, 10000));
        // With a saved TV the device dialog is never created, yet discovery still fills
        // discoveredDevices.
        assertNull(splash.tvDeviceDialog);
        assertFalse(splash.discoveredDevices.isEmpty());
    }
}
