/*
 * Keeps one interstitial ad per AdEntry and decides when to load, reload or show it. startLoad
 * marks an entry as loading in loadedAds, hands the work to AdLoader and stores the ad object it
 * gets back. loadNextUnloaded and preloadAll chain those loads across a list of entries, and
 * preloadAll starts up to preloadCount of them at once. show and isReady read loadedAds and the
 * entry's status, and show calls loadIfNeeded when nothing can be shown. Display events from every
 * entry go to the single listener field, which show replaces on each successful call.
 */
package ads.cache;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import ads.listener.AdShowListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;

public class AdCache {
    /**
     * Lazily created by getInstance; volatile so that the double-checked locking there sees a
     * fully built instance.
     */
    public static volatile AdCache instance;
    /**
     * Receives open, show, click and close events for whichever ad is on screen; show sets it just
     * before displaying, so it belongs to the last successful show call.
     */
    public AdShowListener listener;

    public LinkedHashMap<Class, List<AdEntry>> entriesByClass = new LinkedHashMap<>();
    public LinkedHashMap<Class, List<Class>> mappingsByClass;

    /**
     * Number of loadNextUnloaded calls preloadAll makes, so with the default 3 up to three entries
     * start loading together.
     */
    public int preloadCount = 3;

    {
        mappingsByClass = new LinkedHashMap<>();
    }

    /**
     * Loaded ad of each entry; null while the entry is loading.
     **/
    public ArrayMap<AdEntry, InterstitialAd> loadedAds = new ArrayMap<>();

    /**
     * Stores null for the entry first, so show and isReady treat it as not showable. It then asks
     * AdLoader to load and routes its callbacks: onLoaded stores the InterstitialAd object, which
     * AdLoader sends before the request completes. Display events go to the shared listener, and
     * onFailed and onEnded go to the caller's callback.
     */
    public final void startLoad(Context context, AdEntry entry, LoadCallback callback) {
        synchronized (this) {
            if (null != loadedAds) {
                loadedAds.put(entry, null);
            }
        }
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (null == contextRef.get()) {
            return;
        }
        Context appContext = contextRef.get().getApplicationContext();
        LoadCallback localCallback = new LoadCallback() {
            @Override
            public void onLoaded(InterstitialAd i) {
                // Replaces the null placeholder; AdLoader calls this again with a fresh object
                // each time it retries or reloads, so the map holds the most recent one.
                synchronized (AdCache.this) {
                    if (null != loadedAds) {
                        loadedAds.put(entry, i);
                    }
                }
                if (null != callback) {
                    callback.onLoaded(i);
                }
            }

            @Override
            public void onOpened() {

                if (null != listener) {
                    listener.onOpened();
                }
            }

            @Override
            public void onClosed() {
                if (null != listener) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onShown() {
                if (null != listener) {
                    listener.onShown();
                }
            }

            @Override
            public void onClicked() {
                if (null != listener) {
                    listener.onClicked();
                }
            }

            @Override
            public void onFailed() {
                if (null != callback) {
                    callback.onFailed();
                }
            }
            @Override
            public void onEnded() {
                if (null != callback) {
                    callback.onEnded();
                }
            }
        };
        WeakReference<Context> appContextRef = new WeakReference<>(appContext);
        if (null == appContextRef.get()) {
            localCallback.onFailed();
        } else {
            String adUnitId;
            String primaryAdUnitId;
            String backupAdUnitId;
            String fallbackAdUnitId;
            Context loadContext;
            // In test mode only the fallback slot is filled, so if the test unit fails,
            // pickAdUnitIdWithFallback has nothing left to try and the load fails.
            if (AdLoader.testMode) {
                // public test interstitial unit
                loadContext = appContextRef.get().getApplicationContext();
                primaryAdUnitId = "";
                backupAdUnitId = "";
                fallbackAdUnitId = "ca-app-pub-3940256099942544/1033173712";
                adUnitId = "ca-app-pub-3940256099942544/1033173712";
            } else {
                primaryAdUnitId = entry.adUnitId;
                backupAdUnitId = entry.backupAdUnitId;
                fallbackAdUnitId = entry.fallbackAdUnitId;
                // pickAdUnitId returns the first non-empty of the three, e.g. primary "", backup
                // "B", fallback "C" gives "B".
                adUnitId = AdLoader.pickAdUnitId(primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
                loadContext = appContextRef.get().getApplicationContext();
            }
            // repeat is true, so AdLoader starts a fresh load of the chain each time this ad is
            // closed.
            AdLoader.loadAd(loadContext, entry, adUnitId, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId, true, localCallback);
        }
    }


    /**
     * Starts a load for the first entry still at status -1 and stops; that load's callback calls
     * this method again, so entries load one after another. After a failure the chain continues
     * only if the entry has left -1. An entry still at -1, for example when AdLoader rejected an
     * empty unit id before changing its status, would otherwise be picked again and again.
     */
    public final void loadNextUnloaded(Context context, List<AdEntry> entries) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (null == contextRef.get()) {
            return;
        }
        for (AdEntry entry : entries) {
            if (entry.status == -1) {
                LoadCallback callback = new LoadCallback() {
                    @Override
                    public void onLoaded(InterstitialAd i) {
                    }

                    public void onFailed() {
                        if (null == contextRef.get() || entry.status == -1) {
                            return;
                        } else {
                            loadNextUnloaded(contextRef.get(), entries);
                        }
                    }

                    @Override
                    public void onEnded() {
                        if (null == contextRef.get()) {
                            return;
                        } else {
                            loadNextUnloaded(contextRef.get(), entries);
                        }
                    }
                };

                startLoad(contextRef.get(), entry, callback);
                // When AdLoader accepted the request it has already set this entry to status 0, so
                // the next call moves on to a later entry.
                break;
            }
        }
    }

    /**
     * The listener gets exactly one outcome: either events from showing, or onAdClosed right away.
     */
    public void show(Context context, AdEntry entry, AdShowListener listener) {

        // A missing context or entry ends the call through onAdClosed at once, so callers can
        // carry on from that one callback.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (null == contextRef.get()) {
            if (null != listener) {
                listener.onAdClosed();
            }
            return;
        }
        if (null == entry) {
            if (null != listener) {
                listener.onAdClosed();
            }
            return;
        }
        if (entry.status == -1) {


        } else if (entry.status == 2) {

        } else if (entry.status == 0) {

        } else if (entry.isFresh()) {
        } else {

        }
        InterstitialAd ad = loadedAds.get(entry);
        // Requires a stored object that is loaded and an entry under 59 minutes old.
        // Otherwise a reload starts and the caller carries on through onAdClosed.
        if (null != ad && ad.isLoaded() && !entry.isFresh()) {//show the ad if possible
            // The listener is set before show() so events raised while showing reach it.
            this.listener = listener;
            ad.show();
        } else {
            // An entry still loading (status 0) is left alone by loadIfNeeded, so repeated show
            // calls do not stack loads.
            loadIfNeeded(contextRef.get().getApplicationContext(), entry, null);
            if (null != listener) {
                listener.onAdClosed();
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized first test avoids taking the lock once the
     * instance exists.
     */
    public static AdCache getInstance() {
        if (null == instance) {
            synchronized (AdCache.class) {
                if (null == instance) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a load only when needsReload says so. A null entry, or one that is loading or was
     * loaded under 59 minutes ago, does nothing and the callback is not called.
     */
    public void loadIfNeeded(Context context, AdEntry entry, @Nullable LoadCallback callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (null == contextRef.get()) {
            if (null != callback) {
                callback.onFailed();
            }
            return;
        }

        if (null != entry) {
            if (entry.needsReload()) {//not loaded yet, failed, or expired: reload
                startLoad(contextRef.get(), entry, callback);
                //load the given entry for later showing
            }
        }

    }

    /**
     * Calls loadNextUnloaded preloadCount times, and each accepted load moves its entry off status
     * -1, so each call starts a different entry. E.g. with five unloaded entries the first three
     * start, and each finished load chains on to a remaining one.
     */
    public final void preloadAll(Context context, List<AdEntry> entries) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        for (int i = 0; i < preloadCount; i++) {
            if (null == contextRef.get()) {
                break;
            }
            loadNextUnloaded(contextRef.get().getApplicationContext(), entries);
        }
    }

    /**
     * Same test show uses before displaying: a stored object that is loaded, and an entry not yet
     * 59 minutes past its load.
     */
    public boolean isReady(AdEntry entry) {
        if (null != loadedAds.get(entry) && loadedAds.get(entry).isLoaded() && !entry.isFresh()) {
            return true;
        }
        return false;
    }


}
