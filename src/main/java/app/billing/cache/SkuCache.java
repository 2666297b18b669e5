package app.billing.cache;

import android.os.Handler;
import android.os.Looper;

import app.billing.store.AugmentedSkuDetails;

import java.util.ArrayList;

/**
 * The product details gathered for one request; handler runs the wait for details still to come.
 */
public class SkuCache extends ArrayList<AugmentedSkuDetails> {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SkuCache(int initialCapacity) {
        super(initialCapacity);
    }

    /** Something can be shown once at least one product has arrived. */
    public boolean isReady() {
        return !isEmpty();
    }
}
