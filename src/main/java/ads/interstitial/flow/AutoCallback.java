package ads.interstitial.flow;

import ads.callback.AdShowListener;

public class AutoCallback extends AdShowListener {

    public final AdShowListener delegate;

    public AutoCallback(AdShowListener l) {
        delegate = l;
    }

    /**
     * Forwards completion to the wrapped listener; a null delegate makes this a no-op.
     */
    @Override
    public void onComplete() {
        if (delegate != null) {
            delegate.onComplete();
        }
    }
}
