/*
 * Forwards onAdClosed to the wrapped listener when present; AdConfig.showAd hands it to the cache
 * for the lot strategy.
 */
package ads.interstitial.flow;

import ads.listener.AdShowListener;

public class LotCallback extends AdShowListener {

    public final AdShowListener delegate;

    public LotCallback(AdShowListener l) {
        delegate = l;
    }

    @Override
    public void onAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }
}
