/*
 * Holds the process-wide ad settings and decides, once per user, whether interstitials follow the
 * lot strategy (shown from AdCache) or the auto strategy (shown by InterstitialManager's primary
 * and backup controllers). getStrategy resolves the strategy lazily, from a stored preference,
 * remote config or a percentage split depending on mode, and canShowAd and showAd then dispatch on
 * it. refreshPz keeps the remote-config placement in step with both controllers. Writes to
 * strategy and pz go through lock, and an ad matching currentAd on all three unit ids goes
 * straight to the cache.
 */
package ads.interstitial.flow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import ads.cache.AdCache;
import ads.cache.AdEntry;
import ads.interstitial.InterstitialController;
import ads.interstitial.InterstitialManager;
import ads.listener.AdShowListener;
import app.util.AppHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    /**
     * Empty means not yet resolved; getStrategy then fills it with the stored value, or with lot
     * or auto.
     */
    public String strategy = "";
    /**
     * autoPercent and lotPercent must add up to exactly 100 or chooseStrategy throws; e.g. 30 and
     * 70 give auto to draws 0 to 29.
     */
    public int autoPercent;
    public int lotPercent;
    /**
     * Preference keys: typeKey stores the chosen strategy, pzKey the last accepted placement,
     * activateKey marks that the remote-config strategy was saved.
     */
    public String typeKey = "TEST_TYPE_KEY";
    public String pzKey = "TEST_PZ_KEY";
    public String activateKey = "HAS_ACTIVATE_FIREBASE_KEY";
    public List<Class> adClasses = new ArrayList<>();
    /**
     * Passed as-is to InterstitialManager.loadInterstitials by the auto strategy in
     * StrategyRunnable.
     */
    public ArrayList<AdInfo> infos = new ArrayList<>();

    // current pz
    public String pz = "";
    // last pz passed to the interstitial controllers
    public String lastPz = "";
    // ad shown straight from the cache, whatever the strategy
    public AdEntry currentAd = null;
    // ad preloaded for the lot strategy
    public AdEntry lotAd = null;
    /**
     * Read by LoadAdTask, which registers each group in AdCache before preloading.
     */
    public List<AdGroup> adGroups = new ArrayList<>();
    /**
     * AB_TEST resolves the strategy from remote config; every other mode uses the
     * autoPercent/lotPercent split.
     */
    public StrategyMode mode = StrategyMode.ONLY_3LAYERS;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();

    // API

    /** Initiate preference and current strategy. */
    public final void initStrategy(Context c) {
        // With no context nothing is read, so strategy stays empty and getStrategy retries on its
        // next call.
        if (c == null) {
            return;
        }

        synchronized (lock) {
            // from preference
            String strategy = AppHelper.getString(c.getApplicationContext(), typeKey, "");
            // First resolution takes the remote-config value, and anything besides lot or auto
            // becomes lot.
            if (strategy.isEmpty()) {
                strategy = FirebaseRemoteConfig.getInstance().getString("inter_test_3_method");
                if (!strategy.equals("lot") && !strategy.equals("auto")) {
                    strategy = "lot";
                }
                this.strategy = strategy;
                Context applicationContext = c.getApplicationContext();
                // Mode 0 is private mode; commit writes synchronously, so the activate flag is
                // stored before the strategy is saved.
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences(
                        applicationContext.getPackageName(), 0).edit();
                editor.putBoolean(activateKey, true);
                editor.commit();
                AppHelper.putString(c.getApplicationContext(), typeKey, this.strategy);
            } else {
                this.strategy = strategy;
            }
        }
    }

    /** Initiate and save a new placement. */
    public final void refreshPz(Context c) {
        synchronized (lock) {
            pz = FirebaseRemoteConfig.getInstance().getString("pz");
            // Values containing default or null in any case, e.g. Default_B, count as no placement
            // and are blanked; Locale.ROOT keeps case folding independent of device language.
            if (pz.isEmpty() || pz.toLowerCase(Locale.ROOT).contains("default")
                    || pz.toLowerCase(Locale.ROOT).contains("null")) {
                pz = "";
            } else {
                if (!lastPz.equals(pz)) {
                    AppHelper.putString(c.getApplicationContext(), pzKey, pz);
                }
            }

            // Runs on any change, including a change to blank, so both controllers get the latest
            // sequence; lastPz then stops repeat pushes.
            if (!lastPz.equals(pz)) {
                InterstitialManager.getInstance();
                InterstitialManager manager = InterstitialManager.INSTANCE;
                InterstitialController controller = manager.primaryAd;
                if (controller != null) {
                    controller.setCustomSequence(pz);
                }
                InterstitialController backupController = manager.backupAd;
                if (backupController != null) {
                    backupController.setCustomSequence(pz);
                }
                lastPz = pz;
            }
        }
    }

    public boolean canShowAd(Context context, AdEntry adInfo) {
        if (context == null) {
            return false;
        }

        // When all three unit ids match currentAd, readiness is just the cache's, whatever the
        // strategy.
        if (currentAd != null && adInfo != null && currentAd.fallbackAdUnitId.equals(adInfo.fallbackAdUnitId)
                && currentAd.backupAdUnitId.equals(adInfo.backupAdUnitId)
                && currentAd.adUnitId.equals(adInfo.adUnitId)) {
            return AdCache.getInstance().isReady(adInfo);
        }

        // getStrategy may resolve the strategy here on first use; a value other than lot or auto
        // reports not ready.
        switch (getStrategy(context.getApplicationContext())) {
            case "lot":
                return AdCache.getInstance().isReady(adInfo);
            case "auto":
                InterstitialManager.getInstance();
                return InterstitialManager.INSTANCE.isReady();
            default:
                return false;
        }
    }

    public void showAd(Context context, AdEntry adInfo, AdShowListener l) {
        // Every path that cannot show reports onAdClosed so the caller can continue.
        if (context == null) {
            if (l != null) {
                l.onAdClosed();
            }
            return;
        }

        if (currentAd != null && adInfo != null && currentAd.fallbackAdUnitId.equals(adInfo.fallbackAdUnitId)
                && currentAd.backupAdUnitId.equals(adInfo.backupAdUnitId)
                && currentAd.adUnitId.equals(adInfo.adUnitId)) {
            // A match with currentAd is shown from the cache, wrapped in AutoCallback rather than
            // LotCallback.
            AdCache.getInstance().show(context.getApplicationContext(), adInfo, new AutoCallback(l));
            return;
        }

        switch (getStrategy(context.getApplicationContext())) {
            case "lot":
                AdCache.getInstance().show(context.getApplicationContext(), adInfo, new LotCallback(l));
                break;
            case "auto":
                // The placement is refreshed first so the controllers carry the current sequence
                // when they show.
                refreshPz(context.getApplicationContext());
                InterstitialManager.getInstance();
                InterstitialManager manager = InterstitialManager.INSTANCE;
                Context ctx = context.getApplicationContext();
                // The backup controller is tried only if the primary is missing or not loaded.
                if (manager.primaryAd != null && manager.primaryAd.isLoaded()) {
                    manager.primaryAd.show(false, "null_action", l);
                } else if (manager.backupAd != null && manager.backupAd.isLoaded()) {
                    manager.backupAd.show(false, "null_action", l);
                } else {
                    // With nothing loaded, a reload is requested and the listener is closed at
                    // once instead of waiting.
                    manager.reloadIfExpired(ctx);
                    if (l != null) {
                        l.onAdClosed();
                    }
                }
                break;
            default:
                if (l != null) {
                    l.onAdClosed();
                }
        }
    }

    public final String getStrategy(Context c) {
        // Once strategy is non-empty it is returned without touching preferences or remote config.
        if (strategy.isEmpty()) {
            if (mode == StrategyMode.AB_TEST) {
                initStrategy(c);
            } else {
                chooseStrategy(c);
            }
        }
        return strategy;
    }

    // internal helper

    public final String getPz(Context c) {
        // A blank placement is re-read from remote config on every call, since refreshPz may leave
        // it blank.
        if (!pz.isEmpty()) {
            return pz;
        }
        refreshPz(c);
        return pz;
    }

    // strategy

    public final void chooseStrategy(Context c) {
        if (autoPercent + lotPercent != 100) {
            throw new IllegalArgumentException();
        }

        synchronized (lock) {
            // inherit from prefs
            strategy = AppHelper.getString(c, typeKey, "");
            if (strategy.isEmpty()) {
                // random assigning
                Random random = new Random();
                // Draw 0 to 99: values below autoPercent pick auto, and lotPercent 0 forces auto;
                // e.g. with 30/70 a draw of 45 picks lot.
                int i = random.nextInt(100);
                if ((autoPercent != 0 && i < autoPercent) || lotPercent == 0 || autoPercent > i) {
                    strategy = "auto";
                } else {
                    strategy = "lot";
                }
                AppHelper.putString(c, typeKey, strategy);
            }
        }
    }

    /** @return the singleton */
    public static synchronized AdConfig getInstance() {
        return INSTANCE;
    }
}
