/*
 * Robolectric tests, all under PaidApp, check how the paid state gates mirroring and ads. For a
 * free user, ScreenActivity shows the VIP badge and the native ad, and its start button opens
 * SubscribeActivity with page 1. Once PaidApp.own registers a store-signed quarterly purchase and
 * queryPurchases runs, PurchaseRepository.vipActive turns true, and a newly built ScreenActivity
 * hides both views and starts the cast settings action instead. Purchases signed with
 * PaidApp.OTHER leave vipActive false. The last test sets MyApplication.sharedPrefsConfig directly
 * to see which field decides the lifetime case. clearStore undoes the static purchase list, the
 * cached product and TestSupport state after each test.
 */
package com.calbetix.tvremote.universal.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.ScreenActivity;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.billing.PurchaseRepository;
import app.billing.store.AugmentedSkuDetails;

/** Job 17: a locked feature sends a free user to Subscribe; a paid state set by test code unlocks it and hides ads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PaidApp.class)
public class VipGatingTest {
    @After
    public void clearStore() {
        BillingClient.testPurchases.clear();
        MyApplication.sharedPrefsConfig = null;
        TestSupport.reset();
    }

    @Test
    public void mirroringIsLockedForFreeUsersAndOpensWhenPaid() throws Exception {
        ScreenActivity free = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // A free user sees both the VIP badge and the native ad.
        assertEquals(View.VISIBLE, free.mStartVip.getVisibility());
        assertEquals(View.VISIBLE, free.mNativeAdView.getVisibility());
        free.findViewById(R.id.tv_screen_start).performClick();
        TestSupport.idle(100); // ButterKnife takes one click per frame
        Intent next = shadowOf(free).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so reading 1 also proves the page extra was really set.
        assertEquals(1, next.getIntExtra("page", 0));

        PaidApp.own("quarterly_vip", true, PaidApp.STORE);
        // Registering the purchase changes nothing until queryPurchases reads it back; vipActive
        // is then polled for up to 10000 ms.
        PurchaseRepository.getInstance().billingManager.queryPurchases();
        assertTrue("paid", TestSupport.waitFor(() -> PurchaseRepository.getInstance().vipActive, 10000));
        assertTrue(BaseFragment.shouldShowInterstitial());

        // An activity for the cast settings action is registered in Robolectric's package manager
        // before the paid screen is built, so starting that action can resolve to a target.
        Intent castSettings = new Intent("android.settings.CAST_SETTINGS");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "CastSettings";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(castSettings, info);
        // A fresh activity is built so the badge and ad visibility checked below belong to a
        // screen created after the paid state was set; the free instance is not reused.
        ScreenActivity paid = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        assertEquals(View.GONE, paid.mStartVip.getVisibility());
        assertEquals(View.GONE, paid.mNativeAdView.getVisibility());
        paid.findViewById(R.id.tv_screen_start).performClick();
        TestSupport.idle(100);
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(paid).getNextStartedActivity().getAction());
    }

    @Test
    public void aPurchaseWithAWrongSignatureStaysUnpaid() throws Exception {
        PaidApp.own("quarterly_vip", true, PaidApp.OTHER);
        PaidApp.own("lifetime_vip", false, PaidApp.OTHER);
        PurchaseRepository.getInstance().billingManager.queryPurchases();
        // waitFor returns false once its 3000 ms run out, so this asserts that vipActive never
        // turned true for the wrongly signed purchases.
        assertFalse(TestSupport.waitFor(() -> PurchaseRepository.getInstance().vipActive, 3000));
        assertFalse(BaseFragment.shouldShowInterstitial());
    }

    @Test
    public void anOwnedLifetimeProductCountsAsPaid() {
        // A newly constructed AugmentedSkuDetails in sharedPrefsConfig leaves
        // shouldShowInterstitial false; it reports true only after canPurchase is set to false, so
        // that flag alone decides the lifetime case here.
        AugmentedSkuDetails lifetime = new AugmentedSkuDetails();
        MyApplication.sharedPrefsConfig = lifetime;
        assertFalse(BaseFragment.shouldShowInterstitial());
        lifetime.canPurchase = false;
        assertTrue(BaseFragment.shouldShowInterstitial());
    }
}
