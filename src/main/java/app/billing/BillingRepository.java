package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;

import app.billing.callback.PurchaseCallback;
import app.billing.callback.PurchaseFallback;

import g.c.a.a.a0;
import g.c.a.a.c_2;
import g.c.a.a.d_2;
import g.c.a.a.f0;
import g.c.a.a.f_2;
import g.c.a.a.g0;
import g.c.a.a.g_2;
import g.c.a.a.h0;
import g.c.a.a.h_2;
import g.c.a.a.i_2;
import g.c.a.a.j_2;
import g.c.a.a.k_2;
import g.c.a.a.l_2;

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
public class BillingRepository implements d_2, k_2, i_2, j_2 {
    public final g.c.a.a.b_2 billingClient;
    public final PurchaseListener purchaseHandler;
    public final List<String> subsSkus, inAppSkus, preservedSkus;
    /**重连时间间隔*/
    public long retryDelayMs = 1000L;
    public boolean connected;
    /**
     * Starts four hours (14,400,000 ms) in the past. The first onActive of any details LiveData
     * therefore counts as expired and triggers a query.
     */
    public long lastQueryTime = -14400000L;
    public final Executor executor;
    public final PrimaryKey2 config;
    /**订阅 SkuDetails */
    public final Map<String, MutableLiveData<h_2>> skuDetailsLiveData = new HashMap<>();
    /**订阅 Purchase */
    public final Map<String, MutableLiveData<Purchase>> subPurchaseLiveData = new HashMap<>();
    /**
     * 普通 非消耗型商品 Purchase
     */
    public final Map<String, MutableLiveData<Purchase>> inAppPurchaseLiveData = new HashMap<>();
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
        // Preserved SKUs are appended to the passed inAppSkus list itself. They are then queried
        // as "inapp" details, and the caller's list contains them too.
        inAppSkus.addAll(preservedSkus);
        this.config = config;
        purchaseHandler = new PurchaseListener(null, this);
        connected = false;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        this.billingClient = new c_2(true, context, this);

        this.executor = executor;

        for (String subSku : subsSkus) {
            subPurchaseLiveData.put(subSku, new MutableLiveData<>());
        }
        // Only subscription and preserved SKUs get purchase LiveData. Other in-app purchases find
        // no entry in handleMessage and are never posted.
        for (String inAppSku : this.preservedSkus) {
            inAppPurchaseLiveData.put(inAppSku, new MutableLiveData<>());
        }

        registerSkuLiveData(this.inAppSkus);
        registerSkuLiveData(subsSkus);
        purchaseHandler.setActive(false, null);

        if (init) {
            startConnection();
        }
    }

    /**
     * Setup callback. A non-zero response schedules a retry with backoff. Success resets the delay
     * to 1 s, then queries product details and purchases.
     */
    public void b(@NonNull f_2 setupBillingResult) {
        int responseCode = setupBillingResult.a_4;
        if (responseCode != 0) {
            scheduleReconnect();
        } else {
            retryDelayMs = 1000L;
            connected = true;
            queryProductDetails();
            queryPurchases();
        }
    }

    /**
     * Details for a SKU without registered LiveData are dropped. A failed query moves
     * lastQueryTime four hours back, so the next active observer queries again. A successful query
     * stamps the current time.
     */
    public void c(@NonNull f_2 billingResult, @NonNull List<h_2> skuDetailsList) {
        if (billingResult.a_4 == 0) {
            if (!skuDetailsList.isEmpty()) {
                for (h_2 skuDetails : skuDetailsList) {
                    String messPurchase = "skuDetails = " + skuDetails;
                    String sku = skuDetails.c;
                    MutableLiveData<h_2> skuDetailsSubMutableLiveData = skuDetailsLiveData.get(sku);
                    if (skuDetailsSubMutableLiveData != null) {
                      skuDetailsSubMutableLiveData.postValue(skuDetails);
                    }
                }
            }
        }
        lastQueryTime = billingResult.a_4 == 0 ? SystemClock.elapsedRealtime() : -14400000L;
    }

    /**
     * On a failed response or a null list, the handler is deactivated and the waiting callback is
     * dropped without a result.
     */
    public void d(@NonNull f_2 billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.a_4;
        if (responseCode != 0 || purchases == null) {
            purchaseHandler.setActive(false, null);
        } else {
            processPurchases(purchases);
        }
    }

    /**
     * Results are batched on the main-thread handler with a 1 s delay. Results arriving within
     * that window merge into one message (see queuePurchases).
     */
    public void e(@NonNull f_2 billingResult, @NonNull List<Purchase> purchases) {
        String tag = "====== onQueryPurchasesResponse size = " + purchases.size() + " thread = " + Thread.currentThread();
        PurchaseListener.PurchaseHandler purchaseHandler = this.purchaseHandler.handler;
        if (PurchaseRepository.isMainThread()) {
            purchaseHandler.queuePurchases(purchases, 1000L);
        } else {
            purchaseHandler.post(() -> purchaseHandler.queuePurchases(purchases, 1000L));
        }
    }

    /**
     * Must run off the main thread; a main-thread call re-dispatches itself to the executor. Only
     * purchases in state 1 with a valid signature are kept. Each SKU of a purchase is checked as
     * preserved, then subs, then inapp, so a multi-SKU purchase can land in several lists, or in
     * one list more than once.
     */
    public final void processPurchases(List<Purchase> purchases) {
        if (PurchaseRepository.isMainThread()) {
            executor.execute(() -> processPurchases(purchases));
            return;
        }
        purchaseHandler.notifyListener();
        List<Purchase> validPurchases = new ArrayList<>();
        for (Purchase purchase : purchases) {
            int purchaseState = purchase.b();
            if (purchaseState == 1) {
                if (isSignatureValid(purchase)) {
                    validPurchases.add(purchase);
                }
            }
        }
        // With no valid purchases the listener receives failure, and the handler is deactivated.
        if (validPurchases.isEmpty()) {
            purchaseHandler.onPurchaseResult(false, null);
        } else {
            ArrayList<Purchase> subsPurchases = new ArrayList<>();
            ArrayList<Purchase> preservePurchases = new ArrayList<>();
            ArrayList<Purchase> inAppPurchases = new ArrayList<>();
            for (Purchase purchase : validPurchases) {
                ArrayList<String> skus = purchase.a();
                for (String s : skus) {
                    if (preservedSkus.contains(s)) {
                        preservePurchases.add(purchase);
                    } else if (subsSkus.contains(s)) {
                        subsPurchases.add(purchase);
                    } else if (inAppSkus.contains(s)) {
                        inAppPurchases.add(purchase);
                    }
                }
            }
            // A null token throws and aborts the remaining purchases. When the client call returns
            // non-null, the handler is not called here. Otherwise the client's immediate result is
            // passed to it.
            for (Purchase purchase : inAppPurchases) {
                g.c.a.a.b_2 billingClient = this.billingClient;
                String purchaseToken = purchase.c();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                g_2 params = new g_2();
                params.a = purchaseToken;
                PurchaseLaunchHandler launchHandler = new PurchaseLaunchHandler(this, purchase);
                c_2 clientImpl = (c_2) billingClient;
                f_2 billingResult;
                if (!clientImpl.c()) {
                    billingResult = g.c.a.a.w.j;
                } else {
                    if (clientImpl.h(new g.c.a.a.e0(clientImpl, params, launchHandler), 30000L,
                            new f0(launchHandler, params), clientImpl.d()) != null) {
                        continue;
                    }
                    billingResult = clientImpl.f();
                }
                launchHandler.a(billingResult, params.a);
            }
            ArrayList<Purchase> purchasesToAcknowledge = new ArrayList<>();
            purchasesToAcknowledge.addAll(subsPurchases);
            purchasesToAcknowledge.addAll(preservePurchases);
            for (Purchase purchase : purchasesToAcknowledge) {
                // A purchase without the "acknowledged" field counts as acknowledged and is
                // skipped. Only an explicit false is sent.
                boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                if (!acknowledged) {
                    g.c.a.a.b_2 billingClient = this.billingClient;
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    g.c.a.a.a acknowledgePurchaseParams = new g.c.a.a.a();
                    acknowledgePurchaseParams.a = purchaseToken;
                    PurchaseResponseHandler responseHandler = new PurchaseResponseHandler(this, purchase);
                    c_2 clientImpl = (c_2) billingClient;
                    f_2 billingResult;
                    if (!clientImpl.c()) {
                        billingResult = g.c.a.a.w.j;
                    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                        g.j.b.a.e.e.i_2.f("BillingClient", "Please provide a valid purchase token.");
                        billingResult = g.c.a.a.w.g;
                    } else if (!clientImpl.k) {
                        billingResult = g.c.a.a.w.b;
                    } else {
                        if (clientImpl.h(new g0(clientImpl, acknowledgePurchaseParams, responseHandler), 30000L,
                                new h0(responseHandler), clientImpl.d()) != null) {
                            continue;
                        }
                        billingResult = clientImpl.f();
                    }
                    responseHandler.a(billingResult);
                }
            }
        }
    }

    /**
     * Verifies the signed purchase data against the configured Base64 public key using
     * SHA1withRSA. Empty data or signature returns false, as does any decoding or verification
     * exception. If the key fails to parse, key stays null, initVerify throws and the result is
     * false.
     */
    private boolean isSignatureValid(Purchase purchase) {
        PrimaryKey2 primaryKey2 = this.config;
        String signedData = purchase.a;
        String signature = purchase.b;
        String publicKey = primaryKey2.key;
        boolean isValid = false;
        // Verify the signed purchase data against the configured RSA public key
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(signature)) {
            PublicKey key = null;
            try {
                byte[] keyBytes = Base64.decode(publicKey, 0);
                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                e.printStackTrace();
            }
            try {
                byte[] signatureBytes = Base64.decode(signature, 0);
                Signature verifier = Signature.getInstance("SHA1withRSA");
                verifier.initVerify(key);
                // getBytes uses the platform default charset, which is UTF-8 on Android.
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
     * through c().
     */
    public void queryProductDetails() {
        if (!connected) {
            return;
        }
        if (PurchaseRepository.isMainThread()) {
            executor.execute(this::queryProductDetails);
            return;
        }
        if (!inAppSkus.isEmpty()) {
            ArrayList<l_2.b_2> productList = new ArrayList<>();
            for (String skuId : inAppSkus) {
                l_2.b_2.a productBuilder = new l_2.b_2.a();
                productBuilder.a = skuId;
                productBuilder.b = "inapp";
                productList.add(productBuilder.a());
            }
            l_2.a paramsBuilder = new l_2.a();
            paramsBuilder.a(productList);
            l_2 queryProductDetailsParams = new l_2(paramsBuilder);
            billingClient.b(queryProductDetailsParams, this);

        }
        if (!subsSkus.isEmpty()) {
            ArrayList<l_2.b_2> productList = new ArrayList<>();
            for (String skuId : subsSkus) {
                l_2.b_2.a productBuilder = new l_2.b_2.a();
                productBuilder.a = skuId;
                productBuilder.b = "subs";
                productList.add(productBuilder.a());
            }
            l_2.a builder = new l_2.a();
            builder.a(productList);
            l_2 queryProductDetailsParams = new l_2(builder);
            billingClient.b(queryProductDetailsParams, this);

        }
    }

    /**
     * The posted delay is the value before doubling. Waits run 1, 2, 4 … 512 s, then stay at the
     * 15-minute cap (900,000 ms) from the eleventh retry on.
     */
    public final void scheduleReconnect() {
        purchaseHandler.handler.postDelayed(this::startConnection, retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, 15 * 60_000L);
    }

    /**
     * Queries "subs" then "inapp" purchases, off the main thread only. When the client is not
     * ready, or its call returns null, the result goes straight to e().
     */
    public final void queryPurchases() {
        if (PurchaseRepository.isMainThread()) {
            executor.execute(this::queryPurchases);
            return;
        }
        c_2 subsClient = (c_2) billingClient;
        f_2 billingResult;
        if (!subsClient.c()) {
            billingResult = g.c.a.a.w.j;
            g.j.b.a.e.e.h_2 emptyListHolder = g.j.b.a.e.e.s.b;
            e(billingResult, g.j.b.a.e.e.b_2.c);
        } else if (TextUtils.isEmpty("subs")) {
            g.j.b.a.e.e.i_2.f("BillingClient", "Please provide a valid product type.");
            billingResult = g.c.a.a.w.e;
            g.j.b.a.e.e.h_2 emptyListHolder = g.j.b.a.e.e.s.b;
            e(billingResult, g.j.b.a.e.e.b_2.c);
        } else if (subsClient.h(new g.c.a.a.r(subsClient, "subs", this), 30000L, new g.c.a.a.o(this),
                subsClient.d()) == null) {
            billingResult = subsClient.f();
            g.j.b.a.e.e.h_2 emptyListHolder = g.j.b.a.e.e.s.b;
            e(billingResult, g.j.b.a.e.e.b_2.c);
        }
        c_2 inAppClient = (c_2) billingClient;
        f_2 inAppResult;
        if (!inAppClient.c()) {
            inAppResult = g.c.a.a.w.j;
        } else if (TextUtils.isEmpty("inapp")) {
            g.j.b.a.e.e.i_2.f("BillingClient", "Please provide a valid product type.");
            inAppResult = g.c.a.a.w.e;
        } else {
            if (inAppClient.h(new g.c.a.a.r(inAppClient, "inapp", this), 30000L, new g.c.a.a.o(this),
                    inAppClient.d()) != null) {
                // A non-null return means no immediate "inapp" result is passed to e() here.
                return;
            }
            inAppResult = inAppClient.f();
        }
        g.j.b.a.e.e.h_2 emptyListHolder = g.j.b.a.e.e.s.b;
        e(inAppResult, g.j.b.a.e.e.b_2.c);
    }

    /**
     * Runs off the main thread only. Does not bind when the client is already connected, still
     * connecting (state 1) or closed (state 3). Those cases, and a service that cannot be bound,
     * report through b().
     */
    public final void startConnection() {
        if (PurchaseRepository.isMainThread()) {
            executor.execute(this::startConnection);
            return;
        }
        c_2 clientImpl = (c_2) billingClient;
        f_2 billingResult;
        if (clientImpl.c()) {
            g.j.b.a.e.e.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingResult = g.c.a.a.w.i;
        } else if (clientImpl.a == 1) {
            g.j.b.a.e.e.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            billingResult = g.c.a.a.w.d;
        } else if (clientImpl.a == 3) {
            g.j.b.a.e.e.i_2.f("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            billingResult = g.c.a.a.w.j;
        } else {
            clientImpl.a = 1;
            g.c.a.a.b0 broadcastManager = clientImpl.d;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            a0 receiverHolder = broadcastManager.b;
            Context context = broadcastManager.a;
            // The flag keeps the receiver from being registered twice when setup runs again on
            // reconnect.
            if (!receiverHolder.c) {
                context.registerReceiver(receiverHolder.d.b, filter);
                receiverHolder.c = true;
            }
            g.j.b.a.e.e.i_2.e("BillingClient", "Starting in-app billing setup.");
            clientImpl.g_4 = new g.c.a.a.v(clientImpl, this);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
            // Binds only to a service resolved in the Play Store package, using the first match.
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName componentName = new ComponentName(packageName, name);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", clientImpl.b);
                        if (clientImpl.e.bindService(bindIntent, clientImpl.g_4, 1)) {
                            g.j.b.a.e.e.i_2.e("BillingClient", "Service was bonded successfully.");
                            // A successful bind returns without calling b(). The setup result
                            // comes later through the connection object created above.
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    g.j.b.a.e.e.i_2.f("BillingClient", message);
                }
            }
            // Every failure to bind resets the state to 0, so a later retry can start over.
            clientImpl.a = 0;
            g.j.b.a.e.e.i_2.e("BillingClient", "Billing service unavailable on device.");
            billingResult = g.c.a.a.w.c;
        }
        b(billingResult);
    }

    /**
     * Each details LiveData re-queries on gaining its first active observer, but only if the last
     * query is older than four hours (14,400,000 ms). lastQueryTime is shared by all SKUs, so one
     * refresh serves every one of them.
     */
    public final void registerSkuLiveData(List<String> skus) {
        for (String sku : skus) {
            MutableLiveData<h_2> liveData = new MutableLiveData<h_2>() {
                @Override
                public void onActive() {
                    long t = SystemClock.elapsedRealtime();
                    long interval = t - lastQueryTime;
                    boolean expire = interval > 1_000L * 60 * 60 * 4;
                    if (expire) {
                        // Stamped before querying, so other LiveData activating meanwhile do not
                        // query again. c() then overwrites it with the actual outcome.
                        lastQueryTime = SystemClock.elapsedRealtime();
                        queryProductDetails();
                    }
                }
            };
            skuDetailsLiveData.put(sku, liveData);
        }
    }

    /**
     * Holds the current purchase callback weakly, and delivers to it only on the main thread. If
     * the callback is gone, a non-null purchase goes to fallbackListener when one is set.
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

        public static class PurchaseHandler extends Handler {
            public final WeakReference<BillingRepository> repository;
            public List<Purchase> pendingPurchases;

            /**
             * Debounces batches. A batch arriving while a message is pending cancels it, appends
             * to pendingPurchases and restarts the delay. With a 1 s delay, batches at t=0 and
             * t=0.3 s are handled together at t=1.3 s. Called on the main thread, the same thread
             * where handleMessage reads pendingPurchases.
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
                                int purchaseState = purchase.b();

                                if (purchase.c.optBoolean("acknowledged", true) && purchase.b() == 1) {
                                    if (!repo.isSignatureValid(purchase)) {
                                        continue;
                                    }
                                    List<String> skus = purchase.a();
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
                                    otherPurchases.add(purchase);
                                }
                            }

                            if (otherPurchases.size() > 0) {
                                repo.processPurchases(otherPurchases);
                            } else if (!callSubMapPost) {
                                for (MutableLiveData<Purchase> subMap : repo.subPurchaseLiveData.values()) {
                                    String msgVip = "subPurchaseMap " + subMap;
                                    subMap.postValue(null);
                                }
                            }
                        }
                        // Cleared after handling, so the next batch starts with a fresh list.
                        if (pendingPurchases != null) {
                            pendingPurchases.clear();
                            pendingPurchases = null;
                        }

                    }
                }
            }

            public PurchaseHandler(BillingRepository repo) {
                super(Looper.getMainLooper());
                repository = new WeakReference<>(repo);
            }
        }

        @Override
        public void notifyListener() {
            // Listener calls always happen on the main thread; calls from other threads are
            // re-posted through the handler.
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
         * Always drops any previous listener. A new listener is held only weakly, and deactivating
         * discards it.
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
