/*
 * Converts one ProductDetails into an AugmentedSkuDetails whose mPrices map groups PriceDetails
 * under an offer key, and copies the product's ID, type, name, title and description. It
 * implements the arch Function interface so it can serve as a mapping step, and it keeps no state,
 * so the single INSTANCE can be shared.
 */
package app.billing;

import androidx.arch.core.util.Function;

import com.android.billingclient.api.ProductDetails;

import app.billing.store.AugmentedSkuDetails;
import app.billing.store.PriceDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PurchaseMapper implements Function {
    public static final PurchaseMapper INSTANCE = new PurchaseMapper();

    @Override
    public final Object apply(Object skuDetailsObj) {
        ProductDetails skuDetails = (ProductDetails) skuDetailsObj;
        AugmentedSkuDetails augmentedSkuDetails = new AugmentedSkuDetails();
        String type = skuDetails.getProductType();
        String productId = skuDetails.getProductId();
        List<ProductDetails.SubscriptionOfferDetails> subsOfferDetails = skuDetails.getSubscriptionOfferDetails();
        if ("subs".equals(type) && subsOfferDetails != null) {
            // Keys are offer tokens, and each list holds that offer's pricing phases in order.
            // Example: a trial offer (a free phase, then a monthly phase) and a base offer (one
            // monthly phase) give two keys with lists of 2 and 1 entries. An offer token seen
            // twice appends to the same list.
            Map<String, List<PriceDetails>> offerIdToPriceDetailsMap = new HashMap<>();
            for (ProductDetails.SubscriptionOfferDetails subsOfferDetail : subsOfferDetails) {
                String offerId = subsOfferDetail.getOfferToken();
                List<PriceDetails> priceDetails = offerIdToPriceDetailsMap.get(offerId);
                if (priceDetails == null) {
                    priceDetails = new ArrayList<>();
                    offerIdToPriceDetailsMap.put(offerId, priceDetails);
                }

                List<ProductDetails.PricingPhase> pricingPhaseList = subsOfferDetail.getPricingPhases().getPricingPhaseList();
                for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                    PriceDetails detail = new PriceDetails();
                    detail.price = pricingPhase.getFormattedPrice();
                    detail.amountMicros = pricingPhase.getPriceAmountMicros();
                    detail.currencyCode = pricingPhase.getPriceCurrencyCode();
                    detail.billingPeriod = pricingPhase.getBillingPeriod();
                    detail.recurrenceMode = pricingPhase.getRecurrenceMode();
                    detail.billingCycleCount = pricingPhase.getBillingCycleCount();
                    detail.offerToken = offerId;
                    detail.productId = productId;
                    priceDetails.add(detail);
                }
            }

            augmentedSkuDetails.mPrices = offerIdToPriceDetailsMap;
        } else if ("inapp".equals(type)) {
            // An in-app product has one price, stored under its product ID. The ID also fills
            // offerToken, so both types produce the same map shape.
            Map<String, List<PriceDetails>> priceMap = new HashMap<>();
            ProductDetails.OneTimePurchaseOfferDetails priceDetails = skuDetails.getOneTimePurchaseOfferDetails();
            if (priceDetails == null) return null;
            PriceDetails detail = new PriceDetails();
            detail.price = priceDetails.getFormattedPrice();
            detail.amountMicros = priceDetails.getPriceAmountMicros();
            detail.currencyCode = priceDetails.getPriceCurrencyCode();
            detail.offerToken = productId;
            detail.productId = productId;
            priceMap.put(productId, Collections.singletonList(detail));
            augmentedSkuDetails.mPrices = priceMap;
        } else {
            return null;
        }

        // These shared fields are filled only after pricing succeeded for one of the two supported
        // types.
        augmentedSkuDetails.type = type;
        augmentedSkuDetails.productId = productId;
        augmentedSkuDetails.description = skuDetails.getDescription();
        augmentedSkuDetails.name = skuDetails.getName();
        augmentedSkuDetails.title = skuDetails.getTitle();
        return augmentedSkuDetails;
    }
}
