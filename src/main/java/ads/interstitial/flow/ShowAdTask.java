/*
 * Deferred task for the auto strategy, scheduled by StrategyRunnable: canShow asks
 * InterstitialManager whether an interstitial is ready, and loadAd only reports onLoaded, because
 * the interstitials were requested before this task was scheduled.
 */
package ads.interstitial.flow;

import ads.callback.AdCallback;
import ads.callback.AdLoadListener;
import ads.interstitial.InterstitialManager;

public class ShowAdTask extends AdCallback {

    public final AdLoadListener listener;

    public ShowAdTask(AdLoadListener l) {
        listener = l;
    }

    @Override
    public void onStart() {}

    @Override
    public boolean canShow() {
        // getInstance runs before INSTANCE is read, as everywhere in this package.
        InterstitialManager.getInstance();
        return InterstitialManager.INSTANCE.isReady();
    }

    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onFinish() {}
}
