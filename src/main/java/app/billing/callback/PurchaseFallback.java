package app.billing.callback;

import com.android.billingclient.api.Purchase;

/** Receives a purchase whose own callback is gone. */
public interface PurchaseFallback {
    void forwardPurchase(Purchase purchase);
}
