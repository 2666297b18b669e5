// Stand-in for Play Billing 5.x (com.android.billingclient.api), written for this project: no store can be
// reached. The client connects, answers product details with the prices of its small catalogue below, and
// a launched purchase flow ends unpaid (user cancelled); queryPurchasesAsync reports no purchase. Only test
// code puts purchases in testPurchases, which then count as owned. Results arrive on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Filled by tests only: purchases the store reports as owned (and as bought when their flow runs). */
    public static final List<Purchase> testPurchases = new ArrayList<>();

    /** The store's catalogue: product id, type, price in micros (USD), billing period. */
    private static final Object[][] CATALOGUE = {
            {"quarterly_vip", SkuType.SUBS, 9_990_000L, "P3M"},
            {"yearly_vip", SkuType.SUBS, 29_990_000L, "P1Y"},
            {"lifetime_vip", SkuType.INAPP, 59_990_000L, null}};

    private static final int OK = 0, USER_CANCELED = 1;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(Builder builder) {
        listener = builder.listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (Object[] item : CATALOGUE) {
                if (item[0].equals(product.productId) && item[1].equals(product.productType)) {
                    found.add(new ProductDetails((String) item[0], (String) item[1], (Long) item[2], (String) item[3]));
                }
            }
        }
        main.post(() -> l.onProductDetailsResponse(new BillingResult(OK), found));
    }

    /** The flow opens and the user leaves it without paying, unless a test owns the product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.getProducts().contains(productId)) bought.add(purchase);
        }
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(bought.isEmpty() ? USER_CANCELED : OK),
                bought.isEmpty() ? null : bought));
        return new BillingResult(OK);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener l) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            for (Object[] item : CATALOGUE) {
                if (purchase.getProducts().contains(item[0]) && item[1].equals(productType)) owned.add(purchase);
            }
        }
        main.post(() -> l.onQueryPurchasesResponse(new BillingResult(OK), owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        main.post(() -> l.onConsumeResponse(new BillingResult(OK), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        main.post(() -> l.onAcknowledgePurchaseResponse(new BillingResult(OK)));
    }

    public static class Builder {
        PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(this);
        }
    }
}
