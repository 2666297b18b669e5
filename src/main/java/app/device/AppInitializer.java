/*
 * Configures the interstitial ad system at start-up. initialize builds ad groups for four
 * activities, turns test mode off on the loader and the interstitial manager, and stores the ad
 * sets and groups in the AdConfig instance. It then builds keys that carry the app version and
 * sets the auto and lot percent split from the strategy mode. Every mode except AB_TEST ends with
 * a call to chooseStrategy; AB_TEST instead hands a ConfigListener to the passed holder and
 * returns, so completion is left to that listener.
 */
package app.device;

import android.content.pm.PackageManager;

import app.ad.click.AdUnitIds;

import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.SplashActivity;
import com.calbetix.tvremote.universal.ui.activity.VideoActivity;
import com.calbetix.tvremote.universal.ui.activity.WebSearchActivity;

import ads.cache.AdEntry;
import ads.cache.AdLoader;
import ads.interstitial.AppContextHolder;
import ads.interstitial.InterstitialManager;
import ads.interstitial.flow.AdConfig;
import ads.interstitial.flow.AdGroup;
import ads.interstitial.flow.AdManagerHolder;
import ads.interstitial.flow.ConfigListener;
import ads.interstitial.flow.StrategyMode;

import java.util.ArrayList;
import java.util.Objects;

public class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    /**
     * Returns the eagerly created INSTANCE, which is already set when the class loads, so the lock
     * never guards any creation.
     */
    public static synchronized AppInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(AppContextHolder interstitialManager) {
        // Each AdGroup pairs an activity class with two static arrays read from that activity at
        // the moment initialize runs.
        ArrayList<AdGroup> pages = new ArrayList<>();
        pages.add(new AdGroup(SplashActivity.class, SplashActivity.targetActivities, SplashActivity.pendingItems));
        pages.add(new AdGroup(MainActivity.class, MainActivity.activityClasses, MainActivity.adPlacements));
        pages.add(new AdGroup(VideoActivity.class, VideoActivity.castControlActivities, VideoActivity.tabTypes));
        pages.add(new AdGroup(WebSearchActivity.class, WebSearchActivity.castControlActivities, WebSearchActivity.tabTypes));

        AdManagerHolder.getInstance();
        // Throws NullPointerException if getInstance() returns null, before any configuration
        // below is applied.
        Objects.requireNonNull(AdConfig.getInstance());
        // Test mode is switched off on both the loader and the interstitial manager before any ad
        // set is assigned.
        AdLoader.testMode = false;
        InterstitialManager.getInstance();
        InterstitialManager.INSTANCE.testMode = false;

        AdEntry primaryAdSet = AdUnitIds.adSet6;
        AdEntry secondaryAdSet = AdUnitIds.adSet7;
        AdConfig config = AdConfig.getInstance();
        // currentAd and lotAd receive adSet6 and adSet7 from AdUnitIds, and the list built above
        // is handed over as is.
        config.currentAd = primaryAdSet;
        config.lotAd = secondaryAdSet;
        config.adGroups = pages;

        StrategyMode mode = StrategyMode.ONLY_3LAYERS;
        AdConfig strategyConfig = AdConfig.getInstance();
        strategyConfig.mode = mode;

        // If the package lookup fails, versionName falls back to an empty string, so the keys
        // below are still built but carry no version suffix.
        String versionName;
        try {
            versionName = interstitialManager.getPackageManager().getPackageInfo(interstitialManager.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        // Keys are suffixed with the app version
        strategyConfig.typeKey = "TEST_TYPE_KEY_" + versionName;
        // A versionName V gives "TEST_PZ_KEY_V". refreshPz on the next line runs only after all
        // three keys have been assigned.
        strategyConfig.pzKey = "TEST_PZ_KEY_" + versionName;
        strategyConfig.activateKey = "HAS_ACTIVATE_FIREBASE_KEY_" + versionName;
        strategyConfig.refreshPz(interstitialManager.getApplicationContext());

        // The switch reads strategyConfig.mode after refreshPz has run, not the local mode
        // variable.
        switch (strategyConfig.mode) {
            case ONLY_3LAYERS:
                // Both assigning branches split 100 between the two percents: all "lot" here,
                // all "auto" in default.
                strategyConfig.autoPercent = 0;
                strategyConfig.lotPercent = 100;
                break;
            case AB_TEST:
                {
                    // Setup is finished later through this listener
                    ConfigListener listener = new ConfigListener(strategyConfig, interstitialManager);
                    // This branch returns before chooseStrategy is called, so completion depends
                    // on the listener.
                    interstitialManager.waitsForConfig = true;
                    interstitialManager.configCallback = listener;
                    return;
                }
            case BY_PERCENT:
                // Leaves both percents as they were, but still reaches chooseStrategy below.
                break;
            default:
                strategyConfig.autoPercent = 100;
                strategyConfig.lotPercent = 0;
                break;
        }
        // Reached by every mode except AB_TEST.
        strategyConfig.chooseStrategy(interstitialManager);
    }
}
