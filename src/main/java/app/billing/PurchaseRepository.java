/*
 * Builds and holds the single purchase repository: a Room database of product details and VIP
 * status, a BillingRepository for the store connection, and live-data wiring between them.
 * Construction, reached through Builder.build2, opens the database and derives a VIP flag from the
 * VipStatus row count. It then creates the billing manager and attaches observers that write
 * subscription purchases to VipStatus, cache product details into AugmentedSkuDetails, and process
 * in-app purchase updates. getInstance works only after build2 has run. Database writes go through
 * the five-thread executor.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.billing.pay.db.LocalBillingDb;
import com.billing.pay.livedata.SingleMediatorLiveEvent;

import app.billing.store.AugmentedSkuDaoImpl;
import app.billing.store.AugmentedSkuDetails;
import app.billing.store.AugmentedSkuDetailsQuery;
import app.billing.store.VipStatusDaoImpl;
import app.billing.store.VipStatusIntQuery;
import app.billing.listener.ValidProcessor;
import app.billing.cache.ActivityLifecycleTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PurchaseRepository {
  /**
   * Set by Builder.build2; each call to build2 replaces it with a new repository.
   */
  public static PurchaseRepository instance;
  public final BillingRepository billingManager;
  public final LocalBillingDb database;
  /**
   * Maps a product id to the cached details stream for that product; the constructor adds one
   * entry per key in the billing manager's skuDetailsLiveData.
   */
  public final Map<String, MutableLiveData<AugmentedSkuDetails>> productLiveData;
  /**
   * The product is 24 * 60 * 1000 * 1000 = 1,440,000,000 ms, about 16.7 days, which fits in an int
   * before it is widened to long.
   */
  public final long cacheExpiryMs = 24 * 60 * 1000 * 1000;
  public final Executor executor = Executors.newFixedThreadPool(5);
  /**
   * Delay in ms before a CacheTimeoutTask fires for a product whose details are missing or stale;
   * SkuDetailsObserver uses it.
   */
  public int retryDelayMs = 500;
  public ValidProcessor validProcessor;
  /**
   * VipStatusObserver keeps this in step with the VIP flag, and a null flag leaves it false.
   */
  public boolean vipActive;

  private PurchaseRepository(Builder builder, Context context) {
    // The field has no initializer, so it is null here and the default processor is always
    // installed; that processor returns its valid argument unchanged.
    if (validProcessor == null) {
      validProcessor = new DefaultValidProcessor();
    }
    Context appContext = context.getApplicationContext();
    if (appContext instanceof Application) {
      ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    // fallbackToDestructiveMigration lets Room drop and recreate the tables on a schema version
    // change that has no migration, and the cached rows are lost.
    database =
        Room.databaseBuilder(appContext, LocalBillingDb.class, "purchase_db_v2")
            .fallbackToDestructiveMigration()
            .build();

    MediatorLiveData<Boolean> vipFlag = new MediatorLiveData<>();
    VipStatusDaoImpl vipStatusDao = (VipStatusDaoImpl) database.vipStatusDao();
    // createLiveData re-runs this count query whenever the VipStatus table is invalidated, and
    // VipFlagObserver turns the count into a boolean.
    RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SElECT COUNT(*) from VipStatus", 0);
    vipFlag.addSource(
        vipStatusDao.__db.getInvalidationTracker()
            .createLiveData(
                new String[] {"VipStatus"}, false, new VipStatusIntQuery(vipStatusDao, countQuery)),
        new VipFlagObserver(/* liveData= */ vipFlag));

    // observeForever has no lifecycle owner, so this observer stays attached for as long as the
    // repository lives.
    vipFlag.observeForever(new VipStatusObserver(/* repository= */ this));

    productLiveData = new HashMap<>();

    // Must be created before the loops below, because they iterate the billing manager's live-data
    // maps.
    billingManager =
        new BillingRepository(
            appContext,
            builder.inAppSkus,
            builder.fallbackSkus,
            builder.subscriptionSkus,
            builder.primaryKey,
            null,
            executor,
            true);

    // Persist subscription purchase changes into the VIP status table.
    for (Map.Entry<String, MutableLiveData<Purchase>> subsPurchaseLiveDataEntry :
        billingManager.subPurchaseLiveData.entrySet()) {
      String productId = subsPurchaseLiveDataEntry.getKey();
      subsPurchaseLiveDataEntry.getValue().observeForever(new PurchaseObserver(this, productId));
    }

    // Map each product's details into a cached AugmentedSkuDetails stream.
    for (Map.Entry<String, MutableLiveData<ProductDetails>> skuDetailsLiveDataEntry :
        billingManager.skuDetailsLiveData.entrySet()) {
      // PurchaseMapper produces an AugmentedSkuDetails from each ProductDetails;
      // ProductCacheObserver then stamps and stores it before the mediator publishes it.
      LiveData<AugmentedSkuDetails> augmentedProductDetailsLiveData =
          Transformations.map(/* source= */ skuDetailsLiveDataEntry.getValue(), PurchaseMapper.INSTANCE);
      MediatorLiveData<AugmentedSkuDetails> cacheLiveData = new MediatorLiveData<>();
      cacheLiveData.addSource(
          augmentedProductDetailsLiveData, new ProductCacheObserver(this, cacheLiveData));
      productLiveData.put(skuDetailsLiveDataEntry.getKey(), cacheLiveData);
    }

    for (Map.Entry<String, MutableLiveData<Purchase>> inAppPurchaseLiveDataEntry :
        billingManager.inAppPurchaseLiveData.entrySet()) {
      // Each in-app purchase change queues a PurchaseCleanupTask on the executor.
      inAppPurchaseLiveDataEntry.getValue().observeForever(new PurchaseUpdateObserver(this));
    }
  }

  /**
   * Delivers the requested products of one type to the observer once, tied to the activity's
   * lifecycle. The DAO query for that type is mapped to a product-id map, and SkuDetailsObserver
   * reads one snapshot of it. That observer fills an SkuCache from fresh rows, waits on the
   * product streams for missing or stale rows, and posts the cache, or null, on the result event.
   */
  public final void observeAugmentedSkuDetails(
      List<String> skuList, FragmentActivity activity, String skuType, Observer<List<AugmentedSkuDetails>> augmentedSkuDetailsObserver) {
    SingleMediatorLiveEvent<List<AugmentedSkuDetails>> result = new SingleMediatorLiveEvent<>();
    AugmentedSkuDaoImpl skuDao = (AugmentedSkuDaoImpl) database.augmentedSkuDetailsDao();
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from AugmentedSkuDetails where type = ?", 1);
    // The single placeholder is bound to the product type, so only rows of that type reach the
    // map.
    query.bindString(1, skuType);
    LiveData<Map<String,AugmentedSkuDetails>> map = Transformations.map(
        skuDao.__db.getInvalidationTracker()
            .createLiveData(
                new String[] {"AugmentedSkuDetails"}, false, new AugmentedSkuDetailsQuery(skuDao, query)),
        new SkuMapFunction(skuType));
    result.addSource(
        map,
        new SkuDetailsObserver(this, result, skuList, map));
    result.observe(activity, /* observer= */ augmentedSkuDetailsObserver);
  }

  public final void saveAugmentedSku(
      MediatorLiveData<AugmentedSkuDetails> liveData,
      AugmentedSkuDetails productDetails) {
    // Room rejects database access on the main thread by default, so a main-thread call re-posts
    // itself to the executor and returns at once.
    if (isMainThread()) {
      executor.execute(() -> saveAugmentedSku(liveData, productDetails));
    } else {
      // A null details value is dropped with no write and no post.
      if (productDetails != null) {
        AugmentedSkuDaoImpl skuDao = (AugmentedSkuDaoImpl) database.augmentedSkuDetailsDao();
        skuDao.__db.assertNotSuspendingTransaction();
        skuDao.__db.beginTransaction();
        try {
          skuDao.__insertionAdapterOfAugmentedSkuDetails.insert(productDetails);
          skuDao.__db.setTransactionSuccessful();
        } finally {
          skuDao.__db.endTransaction();
        }
        // Uses postValue because this line runs on an executor thread.
        liveData.postValue(productDetails);
      }
    }
  }

  public static PurchaseRepository getInstance() {
    // Throws NullPointerException with this message until Builder.build2 has run.
    return Objects.requireNonNull(
        instance, "Please initialize first call Builder.build()");
  }

  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    public PrimaryKey2 primaryKey;
    public List<String> inAppSkus;
    public List<String> fallbackSkus;
    public List<String> subscriptionSkus;

    private Builder() {}

    /**
     * Missing product lists default to empty lists. A missing primary key throws before any
     * repository is created, so instance is left as it was.
     */
    public void build2(Context context) {
      if (fallbackSkus == null) {
        fallbackSkus = new ArrayList<>();
      }
      if (inAppSkus == null) {
        inAppSkus = new ArrayList<>();
      }
      if (subscriptionSkus == null) {
        subscriptionSkus = new ArrayList<>();
      }
      if (primaryKey == null) {
        throw new IllegalArgumentException("validProcessor cannot be null, please call primaryKey() or validProcessor()");
      }
      instance = new PurchaseRepository(this, context);
    }

    public Builder setSubscriptionSkus(String... subscriptionSkus) {
      // Copied into a new mutable list; calling it with no arguments gives an empty list.
      this.subscriptionSkus = new ArrayList<>(Arrays.asList(subscriptionSkus));
      return this;
    }

    public Builder setPrimaryKey(String primaryKey) {
      this.primaryKey = new PrimaryKey2(primaryKey);
      return this;
    }

    public Builder setInAppSkus(String... inAppSkus) {
      this.inAppSkus = new ArrayList<>(Arrays.asList(inAppSkus));
      return this;
    }

  }

  /**
   * Passes the incoming validity flag through unchanged and ignores both purchase lists.
   */
  public static class DefaultValidProcessor implements ValidProcessor {
    @Override
    public boolean isValid(boolean valid, List<Purchase> purchases, List<Purchase> subs) {
      return valid;
    }
  }
}
