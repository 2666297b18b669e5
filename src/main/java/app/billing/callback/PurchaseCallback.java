package app.billing.callback;

import com.android.billingclient.api.Purchase;

/** Told when a purchase is being processed and then of its result, on the main thread. */
public interface PurchaseCallback {
    void notifyListener();

    void onPurchaseResult(boolean success, Purchase purchase);
}
