/*
 * Receives AdLoader's load results and interstitial events; subclasses must handle onLoaded,
 * onFailed and onEnded, while the display events do nothing by default.
 */
package ads.cache;

import com.google.android.gms.ads.InterstitialAd;

public abstract class LoadCallback {

    public abstract void onLoaded(InterstitialAd currentAd);

    public void onOpened() {
    }

    public void onClosed() {

    }

    public abstract void onFailed();

    public void onShown() {

    }


    public void onClicked() {
    }

    public abstract void onEnded();
}
