/*
 * Pairs an AdConfig with an AppContextHolder so FirstLaunchListener can reach both.
 */
package ads.interstitial.flow;

import ads.interstitial.AppContextHolder;

public class ConfigListener extends AppContextHolder.Callback {

    public final AppContextHolder listener;
    public final AdConfig config;
    public ConfigListener(AdConfig a, AppContextHolder l) {
        config = a;
        listener = l;
    }
}
