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
import com.calbetix.tvremote.universal.ui.dialog.TvDeviceDialog;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.device.DeviceManager;
import app.util.AppHelper;

/** Job 1: the app starts, the splash finds the TVs and leads to the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.startTvs();
        TestSupport.wifi(true);
        BaseFragment.remoteClient = null;
    }

    @After
    public void tearDown() {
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
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TvDeviceDialog, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_device);
        assertEquals(4, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick(); // "Roku Ultra"
        assertFalse(dialog.isShowing());
        assertEquals(2, AppHelper.getInt(splash, "remote_type", 0));
        assertEquals("127.0.0.1", AppHelper.getString(splash, "now_activity_remote_ip", ""));
        assertTrue(TestSupport.waitFor(() -> BaseFragment.remoteClient != null, 5000)); // the Roku answered
        assertEquals(View.VISIBLE, splash.tvContinue.getVisibility());

        splash.tvContinue.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Menu menu = main.bottomNavigation.getMenu();
        assertEquals(4, menu.size());
        assertEquals("Remote Channel Cast Settings", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle()
                + " " + menu.getItem(2).getTitle() + " " + menu.getItem(3).getTitle());
        assertTrue(main.fragments[0].isVisible());
    }

    @Test
    public void tabsSwitchAndTheInterstitialPointCarriesOnWithoutAnAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        assertTrue(main.loadingDialog.isShowing());
        assertEquals(2, MainActivity.currentTab);
        TestSupport.idle(2000);
        assertEquals(3, MainActivity.currentTab);
        assertTrue(main.fragments[3] instanceof SettingFragment && main.fragments[3].isVisible());
    }

    @Test
    public void withASavedTvTheSplashShowsContinueWithoutTheDialog() {
        AppHelper.putString(RuntimeEnvironment.getApplication(), "now_activity_remote_ip", "127.0.0.1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotEquals(View.VISIBLE, splash.tvContinue.getVisibility());
        assertTrue(TestSupport.waitFor(() -> splash.tvContinue.getVisibility() == View.VISIBLE, 10000));
        assertNull(splash.tvDeviceDialog);
        assertFalse(splash.discoveredDevices.isEmpty());
    }
}
