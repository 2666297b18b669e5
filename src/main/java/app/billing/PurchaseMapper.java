package app.billing;

import androidx.arch.core.util.Function;

import app.billing.store.AugmentedSkuDetails;
import app.billing.store.PriceDetails;

import g.c.a.a.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps one product details object to an AugmentedSkuDetails. Subscriptions are keyed by offer id
 * and one-time products by product id. Any other type, or an "inapp" item without price details,
 * returns null, so callers must handle null.
 */
public final class PurchaseMapper implements Function {
    public static final PurchaseMapper INSTANCE = new PurchaseMapper();

    @Override
    public final Object apply(Object skuDetailsObj) {
        h_2 skuDetails = (h_2) skuDetailsObj;
        AugmentedSkuDetails augmentedSkuDetails = new AugmentedSkuDetails();
        String type = skuDetails.d;
        String productId = skuDetails.c;
        List<h_2.d_2> subsOfferDetails = skuDetails.i;
        // A "subs" item whose offer list is null falls through to the final branch and maps to
        // null.
        if ("subs".equals(type) && subsOfferDetails != null) {
            // Offers that share an offer id append to the same list, so a duplicate id merges its
            // phases instead of overwriting them. Each phase records the offer id as its
            // offerToken.
            Map<String, List<PriceDetails>> offerIdToPriceDetailsMap = new HashMap<>();
            for (h_2.d_2 subsOfferDetail : subsOfferDetails) {
                String offerId = subsOfferDetail.a;
                List<PriceDetails> priceDetails = offerIdToPriceDetailsMap.get(offerId);
                if (priceDetails == null) {
                    priceDetails = new ArrayList<>();
                    offerIdToPriceDetailsMap.put(offerId, priceDetails);
                }

                List<h_2.b_2> pricingPhaseList = subsOfferDetail.b.a;
                for (h_2.b_2 pricingPhase : pricingPhaseList) {
                    PriceDetails detail = new PriceDetails();
                    detail.price = pricingPhase.a;
                    detail.amountMicros = pricingPhase.b;
                    detail.currencyCode = pricingPhase.c;
                    detail.billingPeriod = pricingPhase.d;
                    detail.recurrenceMode = pricingPhase.f;
                    detail.billingCycleCount = pricingPhase.e;
                    detail.offerToken = offerId;
                    detail.productId = productId;
                    priceDetails.add(detail);
                }
            }

            augmentedSkuDetails.priceMap = offerIdToPriceDetailsMap;
        } else if ("inapp".equals(type)) {
            Map<String, List<PriceDetails>> priceMap = new HashMap<>();
            h_2.a priceDetails = skuDetails.a();
            if (priceDetails == null) return null;
            PriceDetails detail = new PriceDetails();
            detail.price = priceDetails.a;
            detail.amountMicros = priceDetails.b;
            detail.currencyCode = priceDetails.c;
            // One-time products have no offers, so the product id serves as offer token and map
            // key. The list holds exactly one entry.
            detail.offerToken = productId;
            detail.productId = productId;
            priceMap.put(productId, Collections.singletonList(detail));
            augmentedSkuDetails.priceMap = priceMap;
        } else {
            return null;
        }

        augmentedSkuDetails.type = type;
        augmentedSkuDetails.productId = productId;
        augmentedSkuDetails.refreshTime = skuDetails.g_4;
        augmentedSkuDetails.name = skuDetails.f;
        augmentedSkuDetails.title = skuDetails.e;
        return augmentedSkuDetails;
    }
}
