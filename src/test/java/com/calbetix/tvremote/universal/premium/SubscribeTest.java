/*
 * Robolectric tests drive the subscribe screen through its views. open builds SubscribeActivity
 * with a page extra and polls until all three price views are filled, so every test starts with
 * the prices loaded. The first test runs an unpaid purchase, then restore and close, under the
 * default application. The second runs under PaidApp, registers an owned lifetime product, and
 * expects the purchase to finish the screen and make BaseFragment.shouldShowInterstitial report
 * true. clearStore resets the static purchase list, the cached product and TestSupport after each
 * test, because all three outlive a single test in the same JVM.
 */
package com.calbetix.tvremote.universal.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.billing.PurchaseRepository;

/** Job 16: the Subscribe screen shows the store's prices; a plan is picked and bought (the store answers unpaid); restore; close. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    @After
    public void clearStore() {
        // BillingClient.testPurchases is a static list, so anything left in it would carry into
        // the next test.
        BillingClient.testPurchases.clear();
        MyApplication.sharedPrefsConfig = null; // the lifetime product outlives the test's app
        TestSupport.reset();
    }

    private static SubscribeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class).putExtra("page", 2);
        SubscribeActivity a = Robolectric.buildActivity(SubscribeActivity.class, intent).setup().get();
        // The prices arrive after setup, so this polls for up to 10000 ms until the lifetime,
        // quarterly and yearly views all hold text; a view still empty at the deadline fails with
        // the message prices shown.
        assertTrue("prices shown", PaidApp.waitReal(() -> a.mTvLifeTimePrice.getText().length() > 0
                && a.mTvQuarterly.getText().length() > 0 && a.mTvThenYear.getText().length() > 0, 10000));
        return a;
    }

    @Test
    public void pricesPickBuyUnpaidRestoreClose() {
        SubscribeActivity a = open();
        assertEquals("$9.99", a.mTvQuarterly.getText().toString());
        assertEquals("$59.99", a.mTvLifeTimePrice.getText().toString());
        // The yearly view puts its price inside longer text, so only containment is checked.
        assertTrue(a.mTvThenYear.getText().toString().contains("$29.99"));

        // Picking lifetime must select its card and also clear the three-day card, leaving a
        // single plan selected.
        a.findViewById(R.id.cl_lifetime).performClick();
        TestSupport.idle(100); // ButterKnife takes one click per frame
        assertTrue(a.mClLifeTime.isSelected());
        assertFalse(a.mClThreeDay.isSelected());
        a.findViewById(R.id.tv_subscribe).performClick();
        // The handler stays active while the purchase flow waits for the store. After 3000 ms of
        // idling the store has answered unpaid: the handler is inactive, the screen is still open
        // and shouldShowInterstitial still reports false.
        assertTrue("the store's flow waits for its answer", PurchaseRepository.getInstance().billingManager.purchaseHandler.active);
        TestSupport.idle(3000);
        assertFalse(PurchaseRepository.getInstance().billingManager.purchaseHandler.active);
        assertFalse(a.isFinishing());
        assertFalse(BaseFragment.shouldShowInterstitial());

        // With nothing owned, restore ends in the did-not-purchase toast.
        a.findViewById(R.id.tv_restore).performClick();
        TestSupport.idle(100);
        assertEquals(a.getString(R.string.did_not_purchase_the_premium_version), ShadowToast.getTextOfLatestToast());
        // The close icon finishes the activity.
        a.findViewById(R.id.iv_close).performClick();
        TestSupport.idle(100);
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(application = PaidApp.class)
    public void aPurchaseTheStoreConfirmsUnlocksAndClosesTheScreen() throws Exception {
        SubscribeActivity a = open();
        assertFalse(BaseFragment.shouldShowInterstitial());
        // The lifetime product is registered with PaidApp.STORE only after the screen has loaded
        // and reported unpaid just above.
        PaidApp.own("lifetime_vip", false, PaidApp.STORE);
        a.findViewById(R.id.cl_lifetime).performClick();
        TestSupport.idle(100);
        a.findViewById(R.id.tv_subscribe).performClick();
        // A confirmed purchase finishes the screen; waitFor allows up to 5000 ms, and then the
        // latest toast must be the success text.
        assertTrue(TestSupport.waitFor(a::isFinishing, 5000));
        assertEquals(a.getString(R.string.subscribe_success), ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(MainActivity.class).setup(); // the next screen reads the owned product back
        assertTrue(PaidApp.waitReal(BaseFragment::shouldShowInterstitial, 5000));
    }
}
