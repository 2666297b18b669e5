/*
 * Maps a list of stored product details to a map keyed by product id, which SkuDetailsObserver
 * reads.
 */
package app.billing;

import androidx.arch.core.util.Function;

import app.billing.store.AugmentedSkuDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SkuMapFunction implements Function {
  public final String skuType;

  public SkuMapFunction(String skuType) {
    this.skuType = skuType;
  }

  @Override
  public final Object apply(Object o) {
    List<AugmentedSkuDetails> skuDetails = (List) o;
    Map result = (Map) (new HashMap());
    for (AugmentedSkuDetails details : skuDetails) {
        // If two items share an id, the later one in list order wins; an empty list yields an
        // empty map.
        result.put(
                details.productId, details);
    }

    return result;
  }
}
