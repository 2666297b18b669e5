/*
 * A LinkedHashMap capped at maxSize: whenever an insertion pushes the size above the cap, the
 * eldest entry is evicted, in access order when accessOrder is true.
 */
package ads.interstitial;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap extends LinkedHashMap {

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder, int maxSize) {
        super(initialCapacity, loadFactor, accessOrder);
        this.maxSize = maxSize;
    }

    public final int maxSize;

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
