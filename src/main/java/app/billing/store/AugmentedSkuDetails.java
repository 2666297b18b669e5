/*
 * Room entity for one product row. productId is the non-null primary key, the other scalar fields
 * are columns, and the DAO keeps mPrices as JSON text.
 */
package app.billing.store;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;
import java.util.Map;

@Entity
public class AugmentedSkuDetails {


    @NonNull
    @PrimaryKey
    public String productId;


    public String type;

    // Get the title of the product.
    public String title;


    // Gets the description of the product.
    public String description;

    public String name;

    /**
     * New objects start purchasable, and the query overwrites this from the stored 1 or 0.
     */
    public boolean canPurchase = true;

    public long refreshTime;


    public Map<String, List<PriceDetails>> mPrices;

    @Override
    public String toString() {
        return "AugmentedSkuDetails{" +
                "productId='" + productId + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", name='" + name + '\'' +
                ", refreshTime=" + refreshTime +
                ", mPrices=" + mPrices +
                ", canPurchase=" + canPurchase +
                '}';
    }
}
