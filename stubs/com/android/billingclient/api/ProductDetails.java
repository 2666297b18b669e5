// Stand-in for Play Billing 5.x (com.android.billingclient.api), see BillingClient: a catalogue product and
// its price, one base-plan offer for a subscription or a one-time offer for an in-app product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Builds either one one-time offer or, for a subscription, one base plan with a single phase,
 * priced in USD from micros. Title and name both give the product id and the description is empty,
 * where Play Billing returns the listing's text and the user's currency.
 */
public class ProductDetails {
    private final String productId, productType;
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    ProductDetails(String productId, String productType, long priceMicros, String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        String price = String.format(Locale.US, "$%.2f", priceMicros / 1_000_000.0);
        if (BillingClient.SkuType.SUBS.equals(productType)) {
            oneTimeOffer = null;
            // One base plan that renews for ever (recurrence mode 1, no cycle count).
            subscriptionOffers = Collections.singletonList(new SubscriptionOfferDetails(productId + ":base",
                    new PricingPhase(price, priceMicros, billingPeriod)));
        } else {
            oneTimeOffer = new OneTimePurchaseOfferDetails(price, priceMicros);
            subscriptionOffers = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return productId;
    }

    public String getName() {
        return productId;
    }

    public String getDescription() {
        return "";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    public static class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceMicros;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceMicros) {
            this.formattedPrice = formattedPrice;
            this.priceMicros = priceMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceMicros;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static class PricingPhase extends OneTimePurchaseOfferDetails {
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceMicros, String billingPeriod) {
            super(formattedPrice, priceMicros);
            this.billingPeriod = billingPeriod;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getBillingCycleCount() {
            return 0;
        }

        public int getRecurrenceMode() {
            return 1;
        }
    }
}
