/*
 * Robolectric tests of the channel tab, the fragment at index 1 of MainActivity's fragments array.
 * ChannelFragment, BaseFragment, DeviceManager, WebOsStandIn and RokuStandIn keep static state, so
 * start resets it before each test and clearStore resets it afterwards; otherwise one test's
 * purchase, device or launch would carry into the next. Tests that need paid features call paid()
 * before connecting, and connectAndOpenChannelTab always selects the tab before connecting the TV.
 * tap and the idle calls give posted UI and network work time to finish before any assertion reads
 * the result.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.premium.PaidApp;
import com.android.billingclient.api.BillingClient;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.connectsdk.device.ConnectableDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.billing.PurchaseRepository;
import app.device.DeviceManager;
import standin.RokuStandIn;
import standin.WebOsStandIn;

/** Channel tab: the Roku channel grid (job 8) and the LG apps and shortcuts (job 9). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PaidApp.class)
public class ChannelFragmentTest {
    /**
     * Built fresh in start for each test; its fragments array is read directly to reach the tab
     * fragments.
     */
    MainActivity activity;

    @Before
    public void start() {
        TestSupport.wifi(true);
        // remoteType is static, so it is set to 3 here and again in clearStore, so no test starts
        // with a value left by an earlier one.
        ChannelFragment.remoteType = 3;
        DeviceManager.setDevice(null);
        BaseFragment.remoteClient = null;
        WebOsStandIn.reset();
        RokuStandIn.launched = null;
        // The activity is built only after the statics are reset, so its setup sees no device and
        // no client left from an earlier test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void clearStore() {
        // The static purchase list is cleared so that a purchase made by paid() does not leave the
        // next test paid; freeUserIsSentToSubscribe depends on this.
        BillingClient.testPurchases.clear();
        DeviceManager.setDevice(null);
        ChannelFragment.remoteType = 3;
        TestSupport.reset();
    }

    /** A paid state, set as the store stand-in reports a purchase signed with the test key. */
    static void paid() throws Exception {
        // Records an owned product, then asks the billing manager to query purchases; the paid
        // state is only seen after that query. waitFor then polls for up to 10000 ms until
        // BaseFragment.shouldShowInterstitial returns true.
        PaidApp.own("quarterly_vip", true, PaidApp.STORE);
        PurchaseRepository.getInstance().billingManager.queryPurchases();
        assertTrue(TestSupport.waitFor(BaseFragment::shouldShowInterstitial, 10000));
    }

    ChannelFragment connectAndOpenChannelTab(String serviceName) {
        ConnectableDevice tv = TestSupport.found(serviceName);
        assertNotNull(tv);
        // The cast relies on index 1 of fragments holding the ChannelFragment.
        ChannelFragment channel = (ChannelFragment) activity.fragments[1];
        // The tab is opened before connecting, and the 500 ms idle lets the tab switch finish so
        // the connection fills a visible fragment.
        activity.findViewById(R.id.navigation_channel).performClick();
        TestSupport.idle(500);
        channel.connectDevice(tv);
        // 1500 ms lets the connection and the first content load run before the caller asserts.
        TestSupport.idle(1500);
        return channel;
    }

    void tap(View v) {
        v.performClick();
        TestSupport.idle(100);
    }

    @Test
    public void rokuChannelGridLaunchesTappedChannel() throws Exception {
        TestSupport.startTvs();
        paid();
        ChannelFragment channel = connectAndOpenChannelTab("Roku");
        // the first three channels go to the header icons, the rest to the grid
        assertTrue(TestSupport.waitFor(() -> channel.channels.size() == 3, 5000));
        assertEquals(RokuStandIn.CHANNELS[0][0], channel.channels.get(0).id);
        // The grid gets every channel after the first three; with 10 channels, for example, the
        // adapter would hold 7.
        assertEquals(RokuStandIn.CHANNELS.length - 3, channel.channelAdapter.getItemCount());
        assertEquals(View.VISIBLE, channel.mRvChannel.getVisibility());
        // Measuring and laying out the RecyclerView makes it create view holders; without this,
        // findViewHolderForAdapterPosition would return null.
        channel.mRvChannel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        channel.mRvChannel.layout(0, 0, 1080, 1920);
        // Grid positions start after the three header channels: position 0 is CHANNELS[3], so
        // position 1 is CHANNELS[4], which the next line waits for.
        channel.mRvChannel.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(TestSupport.waitFor(() -> RokuStandIn.CHANNELS[4][0].equals(RokuStandIn.launched), 5000));
        // The second header icon launches the second channel, CHANNELS[1].
        tap(channel.mIvChannelTwo);
        assertTrue(TestSupport.waitFor(() -> RokuStandIn.CHANNELS[1][0].equals(RokuStandIn.launched), 5000));
    }

    @Test
    public void lgAppsAndNetflixToggle() throws Exception {
        paid();
        ChannelFragment channel = connectAndOpenChannelTab("webOS TV");
        // On the LG TV the grid lists the apps, one adapter item per entry in WebOsStandIn.APPS.
        assertTrue(TestSupport.waitFor(() -> channel.appAdapter.getItemCount() == WebOsStandIn.APPS.length, 5000));
        assertEquals(channel.appAdapter, channel.mRvChannel.getAdapter());
        assertEquals("Netflix", channel.appAdapter.getData().get(0).getName());
        // A subscription to the running app must exist, because the selected state of the shortcut
        // buttons follows it.
        assertNotNull(channel.runningAppSubscription);
        assertEquals(View.VISIBLE, channel.mTvChannelTwo.getVisibility());

        // The first tap launches Netflix, marks the button selected and keeps the launch session,
        // which the second tap uses to close it.
        tap(channel.mTvChannelTwo);
        assertEquals("netflix", WebOsStandIn.runningApp);
        assertTrue(channel.mTvChannelTwo.isSelected());
        assertNotNull(channel.launchSession);
        TestSupport.idle(1000);
        // The 1000 ms idle before this tap lets the launch settle; this tap closes the app and
        // clears the selection.
        tap(channel.mTvChannelTwo);
        assertNull(WebOsStandIn.runningApp);
        assertFalse(channel.mTvChannelTwo.isSelected());

        // the app store: its id is chosen by the service name, the button shows selected while the store runs
        TestSupport.idle(1000);
        tap(channel.mTvChannelOne);
        assertEquals("redbox", WebOsStandIn.appStoreItem);
        assertEquals("com.webos.app.discovery", WebOsStandIn.runningApp);
        assertTrue(channel.mTvChannelOne.isSelected());
        TestSupport.idle(1000);
        tap(channel.mTvChannelOne);
        assertNull(WebOsStandIn.runningApp);
        assertFalse(channel.mTvChannelOne.isSelected());
    }

    @Test
    public void freeUserIsSentToSubscribe() {
        // Precondition: clearStore left no purchase, so this user is free.
        assertFalse(BaseFragment.shouldShowInterstitial());
        ChannelFragment channel = connectAndOpenChannelTab("webOS TV");
        assertTrue(TestSupport.waitFor(() -> channel.appAdapter.getItemCount() > 0, 5000));
        // Activities started during setup are cleared, so getNextStartedActivity returns only the
        // one this tap starts.
        shadowOf(activity).clearNextStartedActivities();
        // As a free user the shortcut launches nothing and opens SubscribeActivity instead;
        // getIntExtra defaults to 0, so a missing "page" extra fails the check for 1.
        tap(channel.mTvChannelThree);
        assertNull(WebOsStandIn.runningApp);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("page", 0));
    }

    @Test
    public void tvWithoutLauncherGetsNoAppsAndNoLaunch() throws Exception {
        paid();
        ChannelFragment channel = (ChannelFragment) activity.fragments[1];
        activity.findViewById(R.id.navigation_channel).performClick();
        TestSupport.idle(500);
        // a Connect SDK TV of no known brand, without the Launcher capabilities
        channel.connectDevice(new ConnectableDevice("tv", "127.0.0.1", "Living room", "TV-1", "DLNA", 0, null));
        TestSupport.idle(1500);
        // The connection succeeds even though the device offers no Launcher capability.
        assertTrue(DeviceManager.isConnected());
        assertEquals(0, channel.appAdapter.getItemCount());
        assertEquals(View.GONE, channel.mTvChannelTwo.getVisibility());
        tap(channel.mIvChannelOne); // no channels: nothing to launch
        // Neither tap may launch anything or throw, and the Netflix shortcut stays hidden and
        // unselected.
        tap(channel.mTvChannelTwo);
        assertFalse(channel.mTvChannelTwo.isSelected());
        assertNull(WebOsStandIn.runningApp);
    }
}
