package app.billing.store;

import java.util.List;
import java.util.Map;

/**
 * Carries the type Map<String, List<PriceDetails>> as its type argument, nothing else.
 */
public class PriceMapTypeToken extends g.j.e.b0.a<Map<String, List<PriceDetails>>> {

    public PriceMapTypeToken(Converters converters) {
    }
}
