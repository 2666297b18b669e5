/*
 * Resolves the strategy through AdConfig.getStrategy, starts loading for it, then defers a task
 * through runDelayed with 3000 to finish the flow. Lot preloads config.lotAd through the cache and
 * defers LoadAdTask; auto asks InterstitialManager to load config.infos under the current
 * placement and defers ShowAdTask; any other value reports loaded at once.
 */
package ads.interstitial.flow;

import android.content.Context;

import ads.cache.AdCache;
import ads.callback.AdLoadListener;
import ads.interstitial.InterstitialManager;

/**
 * 1. choose between two strategies
 * 2. preload ad with strategy
 * 3. call check runnable
 */
public final class StrategyRunnable implements Runnable {

    public final AdConfig config;
    public final Context context;
    public final AdLoadListener listener;

    public StrategyRunnable(AdConfig config, Context c, AdLoadListener l) {
        this.config = config;
        context = c;
        listener = l;
    }

    @Override
    public void run() {
        switch (config.getStrategy(context)) {
            case "lot":
                loadLotStrategy(context, listener);
                break;
            case "auto":
                loadAutoStrategy(context, listener);
                break;
            default:
                // An unknown or empty strategy still calls onLoaded so the caller isn't left
                // waiting.
                if (listener != null) {
                    listener.onLoaded();
                }
        }
    }

    private void loadLotStrategy(Context c, AdLoadListener l) {
        AdCache.getInstance().loadIfNeeded(c, config.lotAd, null);
        common.util.ConnectionHelper.runDelayed(3000, new LoadAdTask(config, c, l));
    }

    private void loadAutoStrategy(Context c, AdLoadListener l) {
        InterstitialManager.getInstance();
        // getPz may read the placement from remote config here if none is cached yet.
        InterstitialManager.INSTANCE.loadInterstitials(c.getApplicationContext(), false,
                config.infos, null, config.getPz(c));

        common.util.ConnectionHelper.runDelayed(3000, new ShowAdTask(l));
    }
}
