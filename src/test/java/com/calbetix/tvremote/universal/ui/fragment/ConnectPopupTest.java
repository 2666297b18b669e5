/*
 * Robolectric tests of the connect popup opened from the header of the remote tab. The popup's
 * views are static fields on BaseFragment, and the tests read them directly. setUp starts the TVs
 * and Wi-Fi, builds MainActivity and takes fragments[0] as the RemoteFragment. waitForList expects
 * the search to show its loading animation and then list four TVs. tearDown dismisses the popup,
 * disconnects the Android TV and clears the device, then idles 500 ms so pending callbacks finish
 * before TestSupport.reset.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.dialog.GoogleTvPairingDialog;
import com.selmevik.remote.android.tv.AndroidTvControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.device.DeviceManager;
import app.util.AppHelper;
import standin.AndroidTvStandIn;
import standin.TvAddresses;

/** Job 2: the connect popup of a tab lists the found TVs and connects one; no Wi-Fi, refresh, skip; Android TV pairing. */
@RunWith(RobolectricTestRunner.class)
public class ConnectPopupTest {
    MainActivity main;
    RemoteFragment remote;

    @Before
    public void setUp() {
        TestSupport.startTvs();
        TestSupport.wifi(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast relies on index 0 of fragments holding the RemoteFragment.
        remote = (RemoteFragment) main.fragments[0];
        // the rating prompt before the first connection has been answered
        AppHelper.putBoolean(main, "click_remote_rate", true);
    }

    @After
    public void tearDown() {
        // searchPopup is static and is null if a test never opened it; dismissing it keeps a
        // showing popup out of the next test.
        if (BaseFragment.searchPopup != null) BaseFragment.searchPopup.dismiss();
        AndroidTvControl.get().disconnect();
        DeviceManager.setDevice(null);
        TestSupport.idle(500);
        TestSupport.reset();
    }

    void openPopup() {
        remote.getView().findViewById(R.id.iv_remote_header_connect).performClick();
        TestSupport.idle(100);
        assertTrue(BaseFragment.searchPopup.isShowing());
    }

    void waitForList() {
        // The loading animation must still be visible, so this has to run soon after a search
        // starts. The test then waits until the adapter holds 4 TVs and the list has laid out 4
        // rows, so getChildAt can reach them.
        assertEquals(View.VISIBLE, BaseFragment.loadingAnimation.getVisibility());
        assertTrue(TestSupport.waitFor(() -> BaseFragment.deviceList.getAdapter().getItemCount() == 4
                && BaseFragment.deviceList.getChildCount() == 4, 10000));
        // When results arrive, the animation is hidden as INVISIBLE, not GONE, and the refresh
        // icon is shown.
        assertEquals(View.INVISIBLE, BaseFragment.loadingAnimation.getVisibility());
        assertEquals(View.VISIBLE, BaseFragment.refreshIcon.getVisibility());
    }

    @Test
    public void popupListsTheFoundTvsAndATapConnectsOne() {
        openPopup();
        waitForList();
        BaseFragment.deviceList.getChildAt(0).performClick(); // the LG webOS TV
        // A tap connects, closes the popup, sets remoteType to 3, turns the remote pager to page 3
        // and saves the TV's address under now_activity_remote_ip.
        assertTrue(TestSupport.waitFor(DeviceManager::isConnected, 5000));
        assertFalse(BaseFragment.searchPopup.isShowing());
        assertEquals("LG webOS TV OLED55C1", DeviceManager.device.getFriendlyName());
        assertEquals(3, ChannelFragment.remoteType);
        assertEquals(3, remote.viewPager.getCurrentItem());
        assertEquals(TvAddresses.of(TvAddresses.LG), AppHelper.getString(main, "now_activity_remote_ip", ""));
    }

    @Test
    public void withoutWifiThePopupSaysSoAndSearchesOnceWifiComesBack() {
        // Wi-Fi is off before opening, so the popup shows the failure layout and the
        // wifi_disconnect text instead of searching.
        TestSupport.wifi(false);
        openPopup();
        assertEquals(View.VISIBLE, BaseFragment.failLayout.getVisibility());
        assertEquals(View.INVISIBLE, BaseFragment.deviceList.getVisibility());
        assertEquals(main.getString(R.string.wifi_disconnect), BaseFragment.failText.getText().toString());

        TestSupport.wifi(true);
        // The broadcast carries a connected Wi-Fi NetworkInfo under the "networkInfo" extra;
        // waitForList then shows that a new search has run.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        main.sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE").putExtra("networkInfo", connected));
        TestSupport.idle(100);
        waitForList();
    }

    @Test
    public void refreshSearchesAgainAndSkipClosesThePopup() {
        openPopup();
        // Skip is hidden at first and is shown by the time the list has arrived.
        assertEquals(View.INVISIBLE, BaseFragment.skipText.getVisibility());
        waitForList();
        assertEquals(View.VISIBLE, BaseFragment.skipText.getVisibility()); // 4 s after opening
        // Refresh has to start a new search, because waitForList checks that the loading animation
        // is visible again.
        BaseFragment.refreshIcon.performClick();
        waitForList();
        // Skip closes the popup without connecting anything.
        BaseFragment.skipText.performClick();
        assertFalse(BaseFragment.searchPopup.isShowing());
        assertFalse(DeviceManager.isConnected());
    }

    @Test
    public void androidTvPairsWithThePinFromThePopupThenTakesKeys() {
        // The pin and the recorded keys are static, so they are cleared before this test.
        AndroidTvStandIn.pin = null;
        AndroidTvStandIn.keys.clear();
        openPopup();
        waitForList();
        BaseFragment.deviceList.getChildAt(2).performClick(); // "Android TV"
        // The test waits for both the pairing dialog and the pin, so the pin it types has been set
        // by then.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GoogleTvPairingDialog
                && AndroidTvStandIn.pin != null, 10000));
        Dialog pairing = ShadowDialog.getLatestDialog();
        assertTrue(pairing.isShowing());
        ((EditText) pairing.findViewById(R.id.et_pin_code)).setText(AndroidTvStandIn.pin);
        pairing.findViewById(R.id.tv_send).performClick();
        TestSupport.idle(100);
        // Send closes the dialog, and the connection finishes after that.
        assertFalse(pairing.isShowing());
        assertTrue(TestSupport.waitFor(AndroidTvControl::isConnected, 10000));

        remote.getView().findViewById(R.id.iv_remote_header_power).performClick();
        TestSupport.idle(100);
        // 26 is Android's KEYCODE_POWER, so the header power button goes to the paired TV.
        assertTrue(TestSupport.waitFor(() -> AndroidTvStandIn.keys.contains(26), 5000));
    }
}
