package com.calbetix.tvremote.universal.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.ScreenActivity;
import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;
import com.calbetix.tvremote.universal.ui.fragment.SettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ads.interstitial.flow.AdConfig;

/** Job 18: with no ad to show, the native card shows the app's own promotion and the flows waiting for an ad carry on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void resetApp() {
        TestSupport.reset();
    }

    @Test
    public void noFillShowsOwnPromotionAndTabsStillSwitch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.bottomNavigation.setSelectedItemId(R.id.navigation_setting);
        TestSupport.idle(10);
        RemoteAdView card = ((SettingFragment) a.fragments[3]).mRemoteAd;
        assertTrue("three loads, no fill", TestSupport.waitFor(() -> card.adCount == 3, 10000));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("AC remote control", card.headlineView.getText().toString());
        card.adView.performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("id=remoteac.air.conditioner.remote.control.ac"));

        a.bottomNavigation.setSelectedItemId(R.id.navigation_cast);
        a.bottomNavigation.setSelectedItemId(R.id.navigation_setting); // the 3rd tap waits for an interstitial
        assertEquals(2, MainActivity.currentTab);
        TestSupport.idle(2000);
        assertEquals(3, MainActivity.currentTab);
    }

    /** The mirroring screen reloads its ad when Wi-Fi comes back: with no fill its retries end. */
    @Test
    public void theMirroringScreensAdRetriesEndWhenWifiComesBack() {
        TestSupport.wifi(false); // opened offline, it loads its ad once
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        TestSupport.idle(500);
        TestSupport.wifi(true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100 && !looper.isIdle(); i++) looper.runOneTask();
        boolean ended = looper.isIdle();
        if (!ended) screen.mNativeAdView.pendingMode = 2; // its next failure is the 3rd: ends an endless retry so the test can fail
        assertTrue("the ad retries end", ended);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_wifi_status).getVisibility());
    }

    @Test
    public void strategyIsLotForThreeLayersAndTheSplitMustTotal100() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("lot", AdConfig.getInstance().getStrategy(app));
        AdConfig bad = new AdConfig();
        bad.autoPercent = 50;
        bad.lotPercent = 40;
        assertThrows(IllegalArgumentException.class, () -> bad.chooseStrategy(app));
        AdConfig auto = new AdConfig();
        auto.typeKey = "auto_key";
        auto.autoPercent = 100;
        auto.chooseStrategy(app);
        assertEquals("auto", auto.strategy);
    }
}
