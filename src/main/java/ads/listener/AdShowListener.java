package ads.listener;

/**
 * Told what happens while an interstitial shows. onAdClosed comes once, whether the ad was shown and
 * closed or nothing could be shown, so the caller's flow carries on there.
 */
public abstract class AdShowListener {
    public abstract void onAdClosed();

    public void onOpened() {
    }

    public void onShown() {
    }

    public void onClicked() {
    }
}
