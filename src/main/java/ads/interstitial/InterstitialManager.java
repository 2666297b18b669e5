/*
 * Builds a primary and a backup controller from the same 125 units and forced sequence and starts
 * both. The pair counts as ready only when both hold a fresh ad. reloadIfExpired() restarts either
 * one that has no ad object or whose loaded ad has passed the 59-minute window.
 */
package ads.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;

import ads.cache.LoadCallback;
import ads.interstitial.flow.AdInfo;
import ads.interstitial.flow.LayerPreset;

import java.util.ArrayList;

/**
 * Keeps a primary and a backup interstitial controller.
 * */
public class InterstitialManager {
    /**
     * Created eagerly when the class loads; getInstance() just returns it.
     */
    public static final InterstitialManager INSTANCE = new InterstitialManager();

    public static synchronized InterstitialManager getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK is initialised here only in test mode. listener must be set before this call, since
     * each controller copies it as its reporter, and both controllers get a null priority, so they
     * keep the default weights.
     */
    public void loadInterstitials(Context context, boolean testMode, @NonNull ArrayList<AdInfo> allAdUnits, @Nullable LayerPreset priority, @Nullable String forcedSequence) {
        if(testMode) {
            MobileAds.initialize(context.getApplicationContext());
        }

        InterstitialController primaryAd = new InterstitialController("inter", allAdUnits, null, forcedSequence);
        primaryAd.useTestAds = testMode;
        primaryAd.reporter = listener;
        primaryAd.delegate = null;
        primaryAd.start(context);
        this.primaryAd = primaryAd;

        InterstitialController backupAd = new InterstitialController("inter_backup", allAdUnits, null, forcedSequence);
        backupAd.useTestAds = testMode;
        backupAd.reporter = listener;
        backupAd.delegate = null;
        backupAd.start(context);
        this.backupAd = backupAd;
    }

    public boolean isReady() {
        return (this.primaryAd != null && primaryAd.isLoaded())
                && (this.backupAd != null && backupAd.isLoaded());
    }

    public void reloadIfExpired(Context context) {
        if(this.primaryAd != null && primaryAd.needsReload()) {
            // start() keeps the application context in the controller's weak reference.
            primaryAd.start(context.getApplicationContext());
        }
        if(this.backupAd != null && backupAd.needsReload()) {
            backupAd.start(context.getApplicationContext());
        }
    }

    public boolean testMode = false;
    public InterstitialController primaryAd = null;
    public InterstitialController backupAd = null;

    public LoadCallback listener = null;
}
