package app.billing;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.billing.callback.PurchaseCallback;

import g.c.a.a.e_2;
import g.c.a.a.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Launches the purchase flow when details for the observed product arrive. It then activates the
 * purchase handler with the caller's callback, so the flow's result reaches that callback.
 */
public final class PurchaseFlowObserver implements Observer {
    public final BillingRepository repository;
    public final String offerToken;
    public final String oldSku;
    public final FragmentActivity activity;
    public final PurchaseCallback callback;

    public PurchaseFlowObserver(BillingRepository repository,
                         String offerToken,
                         String oldSku,
                         FragmentActivity activity,
                         PurchaseCallback callback) {
        this.repository = repository;
        this.offerToken = offerToken;
        this.oldSku = oldSku;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object skuDetailsObj) {
        BillingRepository r = repository;
        String offerToken = this.offerToken;
        String oldSku = this.oldSku;
        FragmentActivity activity = this.activity;
        PurchaseCallback callback = this.callback;
        h_2 skuDetails = (h_2) skuDetailsObj;

        e_2.a billingFlowParamsBuilder = new e_2.a();
        e_2.b_2.a productDetailsParamsBuilder = new e_2.b_2.a();
        productDetailsParamsBuilder.b = offerToken;
        productDetailsParamsBuilder.a(skuDetails);
        // A null offer token fails here with NullPointerException, before any flow is launched.
        Objects.requireNonNull(productDetailsParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        Objects.requireNonNull(productDetailsParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
        List productDetailsParamsList = Collections.singletonList(new e_2.b_2(productDetailsParamsBuilder));

        billingFlowParamsBuilder.a = new ArrayList<>(productDetailsParamsList);
        // A non-empty oldSku makes this a replacement of that existing item, passing mode 0
        // unchanged. An empty or null oldSku launches a plain purchase.
        if (!TextUtils.isEmpty(oldSku)) {
            boolean containSku = !TextUtils.isEmpty(oldSku);
            boolean containPurchaseToken = !TextUtils.isEmpty(null);
            if (containSku && containPurchaseToken) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            if (!containSku && !containPurchaseToken) {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }
            e_2.c_2.a subscriptionUpdateParamsBuilder = new e_2.c_2.a();
            subscriptionUpdateParamsBuilder.a = oldSku;
            subscriptionUpdateParamsBuilder.c = 0;
            billingFlowParamsBuilder.b = subscriptionUpdateParamsBuilder;
        }

        r.billingClient.a(activity, billingFlowParamsBuilder.a());
        // The listener holds the callback only weakly, so the caller must keep its own reference
        // until the result arrives.
        r.purchaseHandler.setActive(true, callback);
    }
}
