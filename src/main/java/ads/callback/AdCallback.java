package ads.callback;

/**
 * A step of the ad strategy, run later on the main thread: it starts, loads, then finishes. As a
 * load listener it hears onLoaded as onReady.
 */
public abstract class AdCallback implements Runnable, AdLoadListener {
    public void onStart() {
    }

    public boolean canShow() {
        return false;
    }

    public void loadAd() {
    }

    public void onFinish() {
    }

    public void onReady() {
    }

    @Override
    public void onLoaded() {
        onReady();
    }

    @Override
    public void run() {
        onStart();
        loadAd();
        onFinish();
    }
}
