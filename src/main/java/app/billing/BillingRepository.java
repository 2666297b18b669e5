/*
 * Keeps a Play Billing client connected and turns its results into LiveData: product details per
 * SKU, and verified purchases per subscription or preserved SKU. A successful setup triggers
 * product-detail and purchase queries. Purchase query results are batched on a main-looper
 * handler. Already acknowledged purchases are posted to LiveData, and the rest go through
 * processPurchases(), which verifies signatures and then consumes or acknowledges them.
 * Connecting, querying and purchase processing are moved off the main thread onto the executor,
 * while callbacks are moved onto the main thread through the same handler. The nested
 * PurchaseListener holds the callback of the purchase flow in progress and clears it after one
 * result.
 */
package app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.billing.callback.PurchaseCallback;
import app.billing.callback.PurchaseFallback;

import java.lang.ref.WeakReference;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 支持订阅 OR 永久购买
 */
public class BillingRepository implements BillingClientStateListener, PurchasesUpdatedListener,
        ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Built with this object as its purchases-updated listener, so results of launched flows
     * arrive in onPurchasesUpdated().
     */
    public final BillingClient billingClient;
    public final PurchaseListener purchaseHandler;
    /**
     * The constructor also appends preservedSkus to inAppSkus, so preserved products are queried
     * as "inapp". processPurchases() checks preservedSkus first, so their purchases are
     * acknowledged rather than consumed.
     */
    public final List<String> subsSkus, inAppSkus, preservedSkus;
    /**重连时间间隔*/
    public long retryDelayMs = 1000L;
    /**
     * Set only by a successful setup and cleared on disconnect. queryProductDetails() returns at
     * once while it is false.
     */
    public boolean connected;
    /**
     * Elapsed-realtime stamp of the last successful product-detail query. The start and failure
     * value of minus four hours (-14400000 ms) always passes the four-hour expiry check in
     * registerSkuLiveData(), because elapsedRealtime() is never negative. For example, at 5000 ms
     * uptime the interval is 14405000 ms, which is greater than 14400000.
     */
    public long lastQueryTime = -14400000L;
    public final Executor executor;
    /**
     * Supplies the Base64 public key that isSignatureValid() checks purchase signatures against.
     */
    public final PrimaryKey2 config;
    /**订阅 SkuDetails */
    public final Map<String, MutableLiveData<ProductDetails>> skuDetailsLiveData = new HashMap<>();
    /**订阅 Purchase */
    public final Map<String, MutableLiveData<Purchase>> subPurchaseLiveData = new HashMap<>();
    /**
     * 普通 非消耗型商品 Purchase
     */
    public final Map<String, MutableLiveData<Purchase>> inAppPurchaseLiveData = new HashMap<>();
    /**
     * Creates purchase LiveData for each subscription and preserved SKU. Creates product-details
     * LiveData for every in-app SKU (now including preserved ones) and every subscription SKU.
     * Connects only when init is true.
     */
    public BillingRepository(
            Context context,
            List<String> subsSkus,
            List<String> inAppSkus,
            List<String> preservedSkus,
            PrimaryKey2 config,
            PurchaseFallback fallbackListener,
            Executor executor,
            boolean init
    ) {
        this.subsSkus = subsSkus;
        this.inAppSkus = inAppSkus;
        this.preservedSkus = preservedSkus;
        // Appends to the list object that was passed in, so the caller's list also gains the
        // preserved SKUs.
        inAppSkus.addAll(preservedSkus);
        this.config = config;
        purchaseHandler = new PurchaseListener(null, this);
        connected = false;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // With pending purchases enabled, the client can return unpaid purchases.
        // processPurchases() acts only on state 1 (PURCHASED), so those are left for a later
        // query.
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();

        this.executor = executor;

        for (String subSku : subsSkus) {
            subPurchaseLiveData.put(subSku, new MutableLiveData<>());
        }
        for (String inAppSku : this.preservedSkus) {
            inAppPurchaseLiveData.put(inAppSku, new MutableLiveData<>());
        }

        registerSkuLiveData(this.inAppSkus);
        registerSkuLiveData(subsSkus);
        purchaseHandler.setActive(false, null);

        // When init is false, the owner must call startConnection() before any product-detail
        // query can run, since those wait for connected.
        if (init) {
            startConnection();
        }
    }

    /**
     * Response code 0 is BillingResponseCode.OK. On success the backoff is reset to one second and
     * both queries run. Any other code schedules a retry with the current backoff.
     */
    public void onBillingSetupFinished(@NonNull BillingResult setupBillingResult) {
        int responseCode = setupBillingResult.getResponseCode();
        if (responseCode != 0) {
            scheduleReconnect();
        } else {
            retryDelayMs = 1000L;
            connected = true;
            queryProductDetails();
            queryPurchases();
        }
    }

    /** A lost connection is set up again with the same backoff. */
    public void onBillingServiceDisconnected() {
        connected = false;
        scheduleReconnect();
    }

    /**
     * Posts each returned detail to the LiveData registered for its product ID, ignoring unknown
     * IDs. This is called once per product-type query.
     */
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            if (!skuDetailsList.isEmpty()) {
                for (ProductDetails skuDetails : skuDetailsList) {
                    String messPurchase = "skuDetails = " + skuDetails;
                    String sku = skuDetails.getProductId();
                    MutableLiveData<ProductDetails> skuDetailsSubMutableLiveData = skuDetailsLiveData.get(sku);
                    if (skuDetailsSubMutableLiveData != null) {
                      skuDetailsSubMutableLiveData.postValue(skuDetails);
                    }
                }
            }
        }
        // Each response overwrites the stamp. Success records the current time. Failure resets the
        // stamp to minus four hours, so the next LiveData activation queries again. With both type
        // queries in flight, the one that answers last decides.
        lastQueryTime = billingResult.getResponseCode() == 0 ? SystemClock.elapsedRealtime() : -14400000L;
    }

    /**
     * A non-zero code, such as a user cancellation, or a null list ends the active flow. It drops
     * the callback without reporting any result to it.
     */
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0 || purchases == null) {
            purchaseHandler.setActive(false, null);
        } else {
            processPurchases(purchases);
        }
    }

    /**
     * queryPurchases() leads to two calls, one for "subs" and one for "inapp". Each list is handed
     * to the main-looper handler with a one-second delay, so the two are merged into one batch and
     * pendingPurchases is only touched on the main thread.
     */
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        String tag = "====== onQueryPurchasesResponse size = " + purchases.size() + " thread = " + Thread.currentThread();
        PurchaseListener.PurchaseHandler purchaseHandler = this.purchaseHandler.handler;
        if (PurchaseRepository.isMainThread()) {
            purchaseHandler.queuePurchases(purchases, 1000L);
        } else {
            purchaseHandler.post(() -> purchaseHandler.queuePurchases(purchases, 1000L));
        }
    }

    /**
     * A call on the main thread re-runs itself on the executor. It first notifies the active
     * callback. It then keeps only purchases in state 1 whose signature verifies.
     */
    public final void processPurchases(List<Purchase> purchases) {
        if (PurchaseRepository.isMainThread()) {
            executor.execute(() -> processPurchases(purchases));
            return;
        }
        purchaseHandler.notifyListener();
        List<Purchase> validPurchases = new ArrayList<>();
        for (Purchase purchase : purchases) {
            int purchaseState = purchase.getPurchaseState();
            if (purchaseState == 1) {
                if (isSignatureValid(purchase)) {
                    validPurchases.add(purchase);
                }
            }
        }
        if (validPurchases.isEmpty()) {
            // This ends the flow: onPurchaseResult() also clears the callback afterwards.
            purchaseHandler.onPurchaseResult(false, null);
        } else {
            ArrayList<Purchase> subsPurchases = new ArrayList<>();
            ArrayList<Purchase> preservePurchases = new ArrayList<>();
            ArrayList<Purchase> inAppPurchases = new ArrayList<>();
            // A purchase is added once for each of its products that matches a list. A purchase
            // holding several products can therefore land in more than one list, or twice in the
            // same one.
            for (Purchase purchase : validPurchases) {
                List<String> skus = purchase.getProducts();
                for (String s : skus) {
                    // Preserved SKUs are checked first because they are also in inAppSkus.
                    if (preservedSkus.contains(s)) {
                        preservePurchases.add(purchase);
                    } else if (subsSkus.contains(s)) {
                        subsPurchases.add(purchase);
                    } else if (inAppSkus.contains(s)) {
                        inAppPurchases.add(purchase);
                    }
                }
            }
            // Each result reaches its handler, which reports it to the waiting callback.
            for (Purchase purchase : inAppPurchases) {
                // Consuming plain in-app products lets them be bought again.
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.consumeAsync(params, new PurchaseLaunchHandler(this, purchase));
            }
            ArrayList<Purchase> purchasesToAcknowledge = new ArrayList<>();
            purchasesToAcknowledge.addAll(subsPurchases);
            purchasesToAcknowledge.addAll(preservePurchases);
            // Subscriptions and preserved products get an acknowledge call only while
            // unacknowledged.
            for (Purchase purchase : purchasesToAcknowledge) {
                boolean acknowledged = purchase.isAcknowledged();
                if (!acknowledged) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new PurchaseResponseHandler(this, purchase));
                }
            }
        }
    }

    /**
     * Returns true only when both the signed JSON and the signature are non-empty, and the
     * signature verifies with SHA1withRSA. The key is config.key, decoded from Base64 as an X.509
     * RSA public key. Any exception is printed and yields false. This includes a key that fails to
     * parse and so reaches initVerify() as null.
     */
    private boolean isSignatureValid(Purchase purchase) {
        PrimaryKey2 primaryKey2 = this.config;
        String signedData = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        String publicKey = primaryKey2.key;
        boolean isValid = false;
        // Verify the signed purchase data against the configured RSA public key
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(signature)) {
            PublicKey key = null;
            try {
                byte[] keyBytes = Base64.decode(publicKey, 0);
                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            try {
                byte[] signatureBytes = Base64.decode(signature, 0);
                Signature verifier = Signature.getInstance("SHA1withRSA");
                verifier.initVerify(key);
                // getBytes() uses the default charset, which is UTF-8 on Android.
                verifier.update(signedData.getBytes());
                if (verifier.verify(signatureBytes)) {
                    isValid = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isValid;
    }

    /**
     * Does nothing until setup has succeeded, and runs only off the main thread. Sends separate
     * "inapp" and "subs" queries, skipping either when its list is empty. Both results arrive
     * through onProductDetailsResponse().
     */
    public void queryProductDetails() {
        // A call that arrives before connecting is covered, because onBillingSetupFinished()
        // queries again on success.
        if (!connected) {
            return;
        }
        if (PurchaseRepository.isMainThread()) {
            executor.execute(this::queryProductDetails);
            return;
        }
        if (!inAppSkus.isEmpty()) {
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String skuId : inAppSkus) {
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(skuId).setProductType("inapp").build());
            }
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);

        }
        if (!subsSkus.isEmpty()) {
            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String skuId : subsSkus) {
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(skuId).setProductType("subs").build());
            }
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);

        }
    }

    /**
     * Posts the retry with the current delay, then doubles the delay up to 15 minutes (900000 ms).
     * The delays run 1000, 2000, 4000 … 512000 ms, then 900000 ms from the eleventh retry on. A
     * successful setup resets the delay to 1000 ms.
     */
    public final void scheduleReconnect() {
        purchaseHandler.handler.postDelayed(this::startConnection, retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, 15 * 60_000L);
    }

    /**
     * Queries "subs" then "inapp" purchases, off the main thread only. Both results arrive through
     * onQueryPurchasesResponse().
     */
    public final void queryPurchases() {
        if (PurchaseRepository.isMainThread()) {
            executor.execute(this::queryPurchases);
            return;
        }
        billingClient.queryPurchasesAsync("subs", this);
        billingClient.queryPurchasesAsync("inapp", this);
    }

    /**
     * Runs off the main thread only. The setup result arrives through onBillingSetupFinished().
     */
    public final void startConnection() {
        if (PurchaseRepository.isMainThread()) {
            executor.execute(this::startConnection);
            return;
        }
        billingClient.startConnection(this);
    }

    /**
     * Each SKU's LiveData starts a product-detail query in onActive() when the last successful one
     * is more than four hours (14400000 ms) old. Details are therefore fetched on first
     * observation and refreshed at most every four hours as observers return. A repeated SKU
     * replaces its earlier LiveData.
     */
    public final void registerSkuLiveData(List<String> skus) {
        for (String sku : skus) {
            MutableLiveData<ProductDetails> liveData = new MutableLiveData<ProductDetails>() {
                @Override
                public void onActive() {
                    long t = SystemClock.elapsedRealtime();
                    long interval = t - lastQueryTime;
                    boolean expire = interval > 1_000L * 60 * 60 * 4;
                    if (expire) {
                        // Stamped before querying, so other LiveData activating meanwhile do not
                        // query again. onProductDetailsResponse() then overwrites it with the actual outcome.
                        lastQueryTime = SystemClock.elapsedRealtime();
                        queryProductDetails();
                    }
                }
            };
            skuDetailsLiveData.put(sku, liveData);
        }
    }

    /**
     * Holds the current flow's callback weakly and moves callbacks onto the main looper through
     * its handler. A result goes to the callback while it is reachable. Otherwise it goes to the
     * fallback, but only when a fallback exists and a purchase is given.
     */
    public static class PurchaseListener implements PurchaseCallback, PurchaseFallback {
        public final PurchaseFallback fallbackListener;
        public final PurchaseHandler handler;
        public WeakReference<PurchaseCallback> listenerRef;
        public volatile boolean active;

        public PurchaseListener(PurchaseFallback fallbackListener,
                                BillingRepository repository) {
            this.handler = new PurchaseHandler(repository);
            this.fallbackListener = fallbackListener;
        }

        /**
         * Runs on the main looper and holds the repository weakly, so a waiting batch does not
         * keep the repository alive. Message 9999 carries the merged purchase batch.
         */
        public static class PurchaseHandler extends Handler {
            public final WeakReference<BillingRepository> repository;
            public List<Purchase> pendingPurchases;

            /**
             * If a batch is still waiting, its message is removed, the new purchases are appended
             * and the delay starts again. Otherwise a copy of the list starts a new batch.
             * Example: "subs" arrives at t=0 and "inapp" at t=300 ms, so one merged batch is
             * handled at t=1300 ms.
             */
            public void queuePurchases(List<Purchase> purchases, long delayMs) {
                if (purchases == null) return;
                if (hasMessages(9999)) {
                    removeMessages(9999);
                    if (pendingPurchases != null) {
                        pendingPurchases.addAll(purchases);
                    }
                } else {
                    if (pendingPurchases != null) {
                        pendingPurchases.clear();
                        pendingPurchases = null;
                    }
                    pendingPurchases = new ArrayList<>(purchases);
                }

                sendMessageDelayed(obtainMessage(9999, pendingPurchases), delayMs);
            }

            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 9999) {
                    BillingRepository repo = repository.get();
                    if (repo != null && pendingPurchases != null) {
                        String tag = "onSelfQueryPurchasesResponse size = " + pendingPurchases.size() + " thread = " + Thread.currentThread();
                        boolean callSubMapPost = false;
                        {
                            ArrayList<Purchase> otherPurchases = new ArrayList<>();

                            for (Purchase purchase : pendingPurchases) {
                                String deb = purchase.toString();
                                int purchaseState = purchase.getPurchaseState();

                                // Purchases that are acknowledged, purchased and validly signed
                                // are posted to the subscription LiveData of each of their
                                // products, or else to the in-app LiveData kept for preserved
                                // SKUs. Products with neither are skipped. A purchase that fails
                                // the signature check is dropped entirely.
                                if (purchase.isAcknowledged() && purchase.getPurchaseState() == 1) {
                                    if (!repo.isSignatureValid(purchase)) {
                                        continue;
                                    }
                                    List<String> skus = purchase.getProducts();
                                    for (String sku : skus) {
                                        MutableLiveData<Purchase> sub = repo.subPurchaseLiveData.get(sku);
                                        if (sub != null) {
                                            String msgVip = "post vip purchase subPurchase = " + sub;
                                            sub.postValue(purchase);
                                            callSubMapPost = true;
                                        } else {
                                            MutableLiveData<Purchase> inApp = repo.inAppPurchaseLiveData.get(sku);
                                            if (inApp != null) {
                                                inApp.postValue(purchase);
                                            }
                                        }
                                    }
                                } else {
                                    // Unacknowledged or not-yet-purchased entries still need
                                    // verification and consuming or acknowledging.
                                    otherPurchases.add(purchase);
                                }
                            }

                            // Null goes to every subscription LiveData only when nothing was
                            // posted to one and nothing needs processing. When other purchases
                            // exist, the subscription values are left unchanged.
                            if (otherPurchases.size() > 0) {
                                repo.processPurchases(otherPurchases);
                            } else if (!callSubMapPost) {
                                for (MutableLiveData<Purchase> subMap : repo.subPurchaseLiveData.values()) {
                                    String msgVip = "subPurchaseMap " + subMap;
                                    subMap.postValue(null);
                                }
                            }
                        }
                        // Dropping the batch makes the next queuePurchases() start a fresh one.
                        if (pendingPurchases != null) {
                            pendingPurchases.clear();
                            pendingPurchases = null;
                        }

                    }
                }
            }

            public PurchaseHandler(BillingRepository repo) {
                // Binding to the main looper makes messages and posted runnables run on the UI
                // thread, whatever thread the caller is on.
                super(Looper.getMainLooper());
                repository = new WeakReference<>(repo);
            }
        }

        /**
         * Posts itself to the main thread when called elsewhere. Does nothing without a reachable
         * callback.
         */
        @Override
        public void notifyListener() {
            if (PurchaseRepository.isMainThread()) {
                if (listenerRef != null) {
                    PurchaseCallback listener = listenerRef.get();
                    if (listener != null) {
                        listener.notifyListener();
                    }
                }
            } else {
                handler.post(this::notifyListener);
            }
        }


        @Override
        public void onPurchaseResult(boolean success, Purchase purchase) {
            if (PurchaseRepository.isMainThread()) {
                if (listenerRef != null) {
                    PurchaseCallback listener = listenerRef.get();
                    if (listener != null) {
                        listener.onPurchaseResult(success, purchase);
                    } else if (fallbackListener != null && purchase != null) {
                        fallbackListener.forwardPurchase(purchase);
                    }
                } else if (fallbackListener != null && purchase != null) {
                    fallbackListener.forwardPurchase(purchase);
                }
                setActive(false, null);
            } else {
                handler.post(() -> onPurchaseResult(success, purchase));
            }
        }


        @Override
        public void forwardPurchase(Purchase purchase) {
            if (fallbackListener != null) {
                fallbackListener.forwardPurchase(purchase);
            }
        }

        /**
         * Any earlier callback reference is always dropped. A new weak reference is kept only when
         * active is true and listener is non-null, so an activity used as the callback can still
         * be collected.
         */
        public void setActive(boolean active, PurchaseCallback listener) {
            this.active = active;
            if (!this.active) {
                if (this.listenerRef != null) {
                    listenerRef.clear();
                    listenerRef = null;
                }
            } else {
                if (this.listenerRef != null) {
                    listenerRef.clear();
                    listenerRef = null;
                }
                if (listener != null) {
                    listenerRef = new WeakReference<>(listener);
                }
            }
        }
    }
}
