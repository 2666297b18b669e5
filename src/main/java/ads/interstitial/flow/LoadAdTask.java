package ads.interstitial.flow;

import android.content.Context;

import ads.cache.AdCache;
import ads.cache.AdEntry;
import ads.callback.AdCallback;
import ads.callback.AdLoadListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Task of the lot strategy: registers the ad groups in the cache and loads their ads. */
public class LoadAdTask extends AdCallback {

    public final Context context;
    public final AdConfig config;
    public final AdLoadListener listener;

    public LoadAdTask(AdConfig a, Context c, AdLoadListener l) {
        context = c;
        config = a;
        listener = l;
    }

    @Override
    public void onStart() {}

    @Override
    public boolean canShow() {
        // Ready only when both the current ad and the lot ad are ready in the cache.
        return AdCache.getInstance().isReady(config.currentAd) && AdCache.getInstance().isReady(config.lotAd);
    }

    @Override
    public void loadAd() {
        // An empty group list is treated as a configuration error, not as nothing to do.
        if (config.adGroups.size() == 0) {
            throw new IllegalArgumentException();
        }
        for (AdGroup group : config.adGroups) {
            AdCache cache = AdCache.getInstance();
            // an ad class may only be registered again with the very same lists
            if (cache.mappingsByClass.containsKey(group.adClass)) {
                // Compared by reference, so equal but distinct lists still throw, naming the class
                // by its simple name.
                if (cache.mappingsByClass.get(group.adClass) != group.extraClasses
                        || cache.entriesByClass.get(group.adClass) != group.adInfos) {
                    throw new IllegalArgumentException(group.adClass.getSimpleName());
                }
                // An identical registration is skipped, so running the task again is harmless.
                continue;
            }
            cache.mappingsByClass.put(group.adClass, group.extraClasses);
            cache.entriesByClass.put(group.adClass, group.adInfos);
        }

        AdCache cache = AdCache.getInstance();
        WeakReference<Context> reference = new WeakReference<>(context.getApplicationContext());
        if (reference.get() != null) {
            ArrayList<AdEntry> entries = new ArrayList<>();
            // Collects entries of every registered class, including ones registered by earlier
            // calls, not only this config's groups.
            for (Class adClass : cache.entriesByClass.keySet()) {
                entries.addAll(cache.entriesByClass.get(adClass));
            }
            if (entries.size() == 0) {
                // Throws when every registered list is empty.
                throw new IllegalStateException();
            }
            for (AdEntry entry : entries) {
                // Entries that need a reload go back to state -1 before the load starts.
                if (entry.needsReload()) {
                    entry.setStatus(-1);
                }
            }
            cache.preloadAll(reference.get(), entries);
        }

        if (listener != null) {
            // Reported right after preloadAll returns, whether or not any ad is ready yet.
            listener.onLoaded();
        }
    }

    @Override
    public void onFinish() {}
}
