/*
 * Wraps a show listener and forwards onAdClosed to it, skipping a null delegate; AdConfig uses it
 * for ads matching currentAd.
 */
package ads.interstitial.flow;

import ads.listener.AdShowListener;

public class AutoCallback extends AdShowListener {

    public final AdShowListener delegate;

    public AutoCallback(AdShowListener l) {
        delegate = l;
    }

    @Override
    public void onAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }
}
