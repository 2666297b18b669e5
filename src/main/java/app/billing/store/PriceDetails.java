/*
 * Plain data holder for one price entry. Gson fills its public fields by name when the product
 * query parses the stored JSON price map, so renaming a field stops rows already written under the
 * old name from reading back into it.
 */
package app.billing.store;

public class PriceDetails {
    public String price;

    public long amountMicros;

    public String currencyCode;

    public String billingPeriod;

    public int billingCycleCount;

    public int recurrenceMode;

    public String offerToken;

    public String productId;

    @Override
    public String toString() {
        return "PriceDetails{" +
                "price='" + price + '\'' +
                ", amountMicros=" + amountMicros +
                ", currencyCode='" + currencyCode + '\'' +
                ", billingPeriod='" + billingPeriod + '\'' +
                ", billingCycleCount='" + billingCycleCount + '\'' +
                ", recurrenceMode=" + recurrenceMode +
                ", offerToken=" + offerToken +
                ", productId=" + productId +
                '}';
    }
}
