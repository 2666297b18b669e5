/*
 * Presents the premium paywall with three plan panels, keeps the chosen plan in the static
 * selectedPlan, and starts a purchase for it through PurchaseRepository. The "page" intent extra
 * sets pageSource. The value 1 shows the splash-style panel and schedules a delayed task, and any
 * other value shows the regular panel with close and restore; the same value picks which analytics
 * events are logged. onCreate observes subscription and in-app sku details with callbacks built on
 * this activity. Later, subscribeSelectedPlan reads the product and sku fields and calls
 * purchaseProduct only for a non-null product. Every purchase result shows a toast, posts a VIP
 * refresh event and finishes the screen.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.billing.pay.livedata.SingleMediatorLiveEvent;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import ads.analytics.Analytics;
import app.billing.BillingFlowObserver;
import app.billing.BillingRepository;
import app.billing.PurchaseRepository;
import app.billing.SingleResultObserver;
import app.billing.SkuListObserver;
import app.billing.SkuResultObserver;
import app.billing.UpgradeObserver;
import app.billing.callback.PurchaseCallback;
import app.billing.store.AugmentedSkuDetails;
import app.billing.store.PriceDetails;
import app.billing.store.VipStatusDaoImpl;
import app.billing.store.VipStatusListQuery;
import app.model.KeyValue;
import app.callbacks.ShowCloseIconRunnable;
import app.callbacks.SubscribeMultiResultCallback;
import app.callbacks.SubscribeQueryCallback;
import app.util.ToastUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class SubscribeActivity extends BaseActivity {
    @BindView(R.id.cl_splash)
    public ConstraintLayout mClSplash;
    @BindView(R.id.cl_sub)
    public ConstraintLayout mClSub;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.tv_restore)
    public TextView mTvRestore;
    @BindView(R.id.tv_free)
    public TextView mTvFree;
    @BindView(R.id.tv_quarterly_price)
    public TextView mTvQuarterly;
    @BindView(R.id.tv_lifetime_price)
    public TextView mTvLifeTimePrice;
    @BindView(R.id.cl_3_day)
    public ConstraintLayout mClThreeDay;
    @BindView(R.id.cl_quarterly)
    public ConstraintLayout mClQuarterly;
    @BindView(R.id.cl_lifetime)
    public ConstraintLayout mClLifeTime;
    @BindView(R.id.tv_3day)
    public TextView m3Day;
    @BindView(R.id.year_every_day)
    public TextView mYearEveryDay;
    @BindView(R.id.tv_quarterly_count)
    public TextView mQuarterlyCount;
    @BindView(R.id.quarterly_every_day)
    public TextView mQuarterEveryDay;
    @BindView(R.id.tv_lifetime_count)
    public TextView mLifetimeCount;
    @BindView(R.id.lifetime_every_day)
    public TextView mLifeTimeEveryDay;
    @BindView(R.id.tv_sub_num)
    public TextView mTvSubNum;
    @BindView(R.id.tv_then_year)
    public TextView mTvThenYear;
    @BindView(R.id.tv_year)
    public TextView mTvYear;
    /**
     * Static, so all instances share the choice; onCreate resets it to 1 each time the screen
     * opens. The value 1 means the cl_3_day panel, 2 quarterly and 3 lifetime, and any other value
     * makes subscribeSelectedPlan do nothing.
     */
    public static int selectedPlan = 1;
    /**
     * These start empty; purchaseProduct compares the product id with them, so while one is still
     * empty its purchase goes through the non-matching branch.
     */
    public String quarterlySku = "", threeDaySku = "", lifetimeSku = "";
    public AugmentedSkuDetails quarterlyProduct, threeDayProduct;
    /**
     * 1 when opened from the splash flow and 2 by default; onCreate reads it from the "page"
     * extra.
     */
    public int pageSource = 2;

    /**
     * Converts micros to a currency amount, divides it by div and formats it with two decimals.
     * For example, 29990000 micros with div 3 gives 29.99 / 3 ≈ 9.9967, which prints as "10.00".
     * The maths is done in float, and a div of 0 gives an infinite value rather than an exception.
     */
    public final String formatPrice(PriceDetails price, int div) {
        float resultPrice = ((float) price.amountMicros) / 1000000f;
        resultPrice = resultPrice / div;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format((double) resultPrice);
    }

    @OnClick({R.id.tv_subscribe, R.id.ll_continue_limited, R.id.ll_continue, R.id.cl_3_day, R.id.cl_quarterly,
            R.id.cl_lifetime, R.id.tv_restore, R.id.iv_close})
    public void click(View view) {
        // Dispatches on the view id. The plan panels only change the selection, leaving exactly
        // one panel selected, while subscribe and continue start a purchase.
        switch (view.getId()) {
            case R.id.ll_continue_limited:
                Analytics.logEvent("splash_premium_btn_click", "continue_limited_version");
                // Leaves the paywall through onBackPressed without buying.
                onBackPressed();
                break;
            case R.id.tv_subscribe:
                subscribeSelectedPlan();
                break;
            case R.id.cl_3_day:
                // Only the splash-flow version logs this tap.
                if (pageSource == 1) {
                    Analytics.logEvent("splash_premium_btn_click", "continue");
                }
                selectedPlan = 1;
                mClThreeDay.setSelected(true);
                mClQuarterly.setSelected(false);
                mClLifeTime.setSelected(false);
                break;
            case R.id.cl_quarterly:
                selectedPlan = 2;
                mClThreeDay.setSelected(false);
                mClQuarterly.setSelected(true);
                mClLifeTime.setSelected(false);
                break;
            case R.id.cl_lifetime:
                selectedPlan = 3;
                mClThreeDay.setSelected(false);
                mClQuarterly.setSelected(false);
                mClLifeTime.setSelected(true);
                break;
            case R.id.iv_close:
                if (pageSource == 1) {
                    Analytics.logEvent("splash_premium_btn_click", "close");
                    onBackPressed();
                } else {
                    Analytics.logEvent("premium_btn_click", "close");
                    onBackPressed();
                }
                break;
            case R.id.ll_continue:
                if (pageSource == 1) {
                    Analytics.logEvent("splash_premium_btn_click", "continue");
                } else {
                    Analytics.logEvent("premium_btn_click", "3_day_subscribe");
                }
                // The purchase starts with the plan in effect at the tap, and only afterwards is
                // the selection reset to plan 1.
                subscribeSelectedPlan();
                selectedPlan = 1;
                mClThreeDay.setSelected(true);
                mClQuarterly.setSelected(false);
                mClLifeTime.setSelected(false);
                break;
            case R.id.tv_restore:
                Analytics.logEvent("premium_btn_click", "restore");
                BillingRepository billingRepository = PurchaseRepository.getInstance().billingManager;
                // A purchase query starts only when billing is ready.
                if (billingRepository.connected) {
                    billingRepository.queryPurchases();
                }
                // The toast is chosen by BaseFragment.shouldShowInterstitial() whether or not a
                // purchase query was started above, and the refresh event is posted only in the
                // success case.
                if (BaseFragment.shouldShowInterstitial()) {
                    ToastUtils.showToast(this, R.string.premium_purchase_successfully_restored);
                    EventBus.getDefault().post(new KeyValue("event_vip", "event_refresh"));
                } else {
                    ToastUtils.showToast(this, R.string.did_not_purchase_the_premium_version);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        Analytics.logEvent("premium_display");
        ButterKnife.bind(this);
        m3Day.setText(getString(R.string.yearly));
        // The percent values are fixed text here, not derived from prices.
        mQuarterlyCount.setText(getString(R.string.sv) + " " + "60%");
        mLifetimeCount.setText(getString(R.string.sv) + " " + "80%");
        mTvSubNum.setText(getString(R.string.ps));
        String free_for_3_days = getString(R.string.free_for_3_days);
        // Drops the final character of the resource text; an empty resource would give an end
        // index of -1 and throw.
        mTvFree.setText(free_for_3_days.substring(0, (free_for_3_days.length() - 1)));
        if (getIntent() != null) {
            // A missing extra keeps the default of 2.
            pageSource = getIntent().getIntExtra("page", 2);
        }
        if (pageSource == 1) {
            if (mClSplash != null) {
                mClSplash.setVisibility(View.VISIBLE);
                mClSub.setVisibility(View.INVISIBLE);
            }
            // Schedules ShowCloseIconRunnable 2000 ms later on a Handler for the current thread's
            // looper; this branch does not make the close icon visible itself.
            new Handler().postDelayed(new ShowCloseIconRunnable(this), 2000);
        } else {
            if (mIvClose != null) {
                mIvClose.setVisibility(View.VISIBLE);
                mTvRestore.setVisibility(View.VISIBLE);
                mClSplash.setVisibility(View.INVISIBLE);
                mClSub.setVisibility(View.VISIBLE);
            }
        }
        // Every open starts on plan 1, whatever static value an earlier instance left behind.
        selectedPlan = 1;
        mClThreeDay.setSelected(true);
        mClQuarterly.setSelected(false);
        mClLifeTime.setSelected(false);
        PurchaseRepository subsRepository = PurchaseRepository.getInstance();
        // The subscription and in-app sku sets are observed separately, each with its own observer
        // type and its own callback built on this activity.
        subsRepository.observeAugmentedSkuDetails(subsRepository.billingManager.subsSkus,
                this, BillingClient.SkuType.SUBS, new SkuResultObserver(new SubscribeMultiResultCallback(this)));

        PurchaseRepository inAppRepository = PurchaseRepository.getInstance();
        inAppRepository.observeAugmentedSkuDetails(inAppRepository.billingManager.inAppSkus,
                this, BillingClient.SkuType.INAPP, new SkuListObserver(new SubscribeQueryCallback(this)));

    }

    /**
     * For a matching sku, observes its details and launches billing. Otherwise it reads VipStatus
     * before handing off to the upgrade observer. skuDetailsLiveData must already hold an entry
     * for the sku, or observe is called on null.
     */
    public final void purchaseProduct(AugmentedSkuDetails augmentedSkuDetails, String selectedSku) {
        PurchaseRepository purchaseRepository = PurchaseRepository.getInstance();
        String sku = augmentedSkuDetails.productId;
        // notifyListener does nothing. Any purchase result, success or failure, shows a toast,
        // posts the VIP refresh event and closes the screen.
        PurchaseCallback purchaseCallback = new PurchaseCallback() {
            @Override
            public void notifyListener() {

            }

            @Override
            public void onPurchaseResult(boolean isSuccess, Purchase purchase) {
                ToastUtils.showToast(SubscribeActivity.this,
                        isSuccess ? R.string.subscribe_success : R.string.subscription_failed);
                EventBus.getDefault().post(new KeyValue("event_vip", "event_refresh"));
                finish();
            }
        };
        if (sku.equals(selectedSku)) {
            BillingRepository billingRepository = purchaseRepository.billingManager;
            // Observing with this activity as the LifecycleOwner ties the billing flow observer to
            // the activity's lifecycle.
            billingRepository.skuDetailsLiveData.get(sku)
                    .observe(this, new BillingFlowObserver(billingRepository, this, purchaseCallback));
        } else {
            // Read the stored VIP status once before switching to another product
            VipStatusDaoImpl vipStatusDao = (VipStatusDaoImpl) purchaseRepository.database.vipStatusDao();
            // The query has no bind arguments, hence the count of 0.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from VipStatus", 0);
            // Passing the table name lets Room run the query again when VipStatus changes; false
            // means the query does not run inside a transaction.
            LiveData vipStatusData = vipStatusDao.__db.getInvalidationTracker()
                    .createLiveData(new String[]{"VipStatus"}, false, new VipStatusListQuery(vipStatusDao, query));
            SingleMediatorLiveEvent event = new SingleMediatorLiveEvent<>();
            event.addSource(vipStatusData, new SingleResultObserver(event, vipStatusData));
            // UpgradeObserver receives both the current product id and the selected sku, together
            // with the shared purchase callback.
            event.observe(this, new UpgradeObserver(purchaseRepository, sku, this, selectedSku, purchaseCallback));
        }

    }

    /**
     * Starts a purchase for the plan in selectedPlan when its product is loaded, and logs
     * analytics either way. Plan 1 always logs, while plans 2 and 3 log only when pageSource is 2.
     */
    public final void subscribeSelectedPlan() {
        switch (selectedPlan) {
            case 1:
                if (threeDayProduct != null) {
                    purchaseProduct(threeDayProduct, threeDaySku);
                }
                Analytics.logEvent("premium_btn_click", "3_day_subscribe");
                break;
            case 2:
                if (quarterlyProduct != null) {
                    purchaseProduct(quarterlyProduct, quarterlySku);
                }
                if (pageSource == 2) {
                    Analytics.logEvent("premium_btn_click", "quartly_subscribe");
                }
                break;
            case 3:
                // The lifetime product comes from MyApplication.sharedPrefsConfig, not from a
                // field of this activity.
                AugmentedSkuDetails lifetimeProduct = MyApplication.sharedPrefsConfig;
                if (lifetimeProduct != null) {
                    purchaseProduct(lifetimeProduct, lifetimeSku);
                }
                if (pageSource == 2) {
                    Analytics.logEvent("premium_btn_click", "lifetime_subscribe");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
