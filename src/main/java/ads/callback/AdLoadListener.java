package ads.callback;

/** Told once a strategy has started loading its ads. */
public interface AdLoadListener {
    void onLoaded();
}
