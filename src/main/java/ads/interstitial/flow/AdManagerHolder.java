/*
 * Keeps one eagerly created shared instance with no state, returned by synchronized getInstance.
 */
package ads.interstitial.flow;

/** Singleton holder. */
public class AdManagerHolder {
    public static final AdManagerHolder INSTANCE = new AdManagerHolder();

    public static synchronized AdManagerHolder getInstance() {
        return INSTANCE;
    }
}
