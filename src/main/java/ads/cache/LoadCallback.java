package ads.cache;

import g.j.b.a.a.l_2;

/**
 * Subclasses must handle onLoaded, onFailed and onEnded; the other events default to doing
 * nothing.
 */
public abstract class LoadCallback {

    public abstract void onLoaded(l_2 currentAd);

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
