/*
 * TypeToken subclass capturing the full price-map type, so Gson parses nested PriceDetails
 * objects.
 */
package app.billing.store;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class PriceMapTypeToken extends TypeToken<Map<String, List<PriceDetails>>> {

    public PriceMapTypeToken(Converters converters) {
    }
}
