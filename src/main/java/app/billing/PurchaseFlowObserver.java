/*
 * Starts a Play purchase for whatever product details it observes, then makes the given callback
 * the active listener of the repository's PurchaseListener. The purchase result later reaches that
 * callback through BillingRepository.onPurchasesUpdated().
 */
package app.billing;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import app.billing.callback.PurchaseCallback;

import java.util.Collections;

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
        ProductDetails skuDetails = (ProductDetails) skuDetailsObj;

        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetails).setOfferToken(offerToken).build();
        BillingFlowParams.Builder billingFlowParamsBuilder =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(productDetailsParams));
        if (!TextUtils.isEmpty(oldSku)) {
            billingFlowParamsBuilder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldSku).setReplaceProrationMode(0).build());
        }

        r.billingClient.launchBillingFlow(activity, billingFlowParamsBuilder.build());
        r.purchaseHandler.setActive(true, callback);
    }
}
