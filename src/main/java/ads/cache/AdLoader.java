/*
 * Loads Google Mobile Ads interstitial and native ads through a chain of up to three ad unit ids,
 * moving to the next id when a load fails. loadAd updates the AdEntry status as the load
 * progresses and forwards ad events to a LoadCallback. loadAdWithOptions does the same for native
 * ads with a NativeLoadCallback but keeps no status. pickAdUnitId chooses where a chain starts,
 * and pickAdUnitIdWithFallback chooses the next id after a failure.
 */
package ads.cache;

import android.content.Context;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdLoader {

    /**
     * When true, AdCache loads only the public test unit instead of the entry's ids.
     */
    public static boolean testMode = false;

    static {
        new ArrayList<>();
    }

    /**
     * @param adUnitId the adUnitId to try first
     * @param primaryAdUnitId first unit of the chain that backupAdUnitId and fallbackAdUnitId follow
     */
    public static void loadAd(Context context, AdEntry ad, String adUnitId, String primaryAdUnitId, String backupAdUnitId, String fallbackAdUnitId, boolean repeat, LoadCallback callback) {
        // An empty id or a lost context fails at once without touching the entry's status.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if(null == contextRef.get() || adUnitId.isEmpty()){
            if(null != callback){
                callback.onFailed();
            }
            return;
        }
        // Status 0 marks the entry as loading, which keeps loadNextUnloaded and loadIfNeeded from
        // starting it twice.
        ad.setStatus(0);
        InterstitialAd currentAd = new InterstitialAd(contextRef.get());
        if(null != callback) {
            // The callback gets the ad object before loading finishes; AdCache stores it and later
            // checks isLoaded() before showing.
            callback.onLoaded(currentAd);
        }
        currentAd.setAdUnitId(adUnitId);
        currentAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // After a shown ad closes, a fresh InterstitialAd is loaded from the start of the
                // chain with the same callback, so AdCache's stored object is replaced by the new
                // one.
                if(repeat){
                    String idToLoad = pickAdUnitId(primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
                    if(null != contextRef.get())
                        AdLoader.loadAd(contextRef.get().getApplicationContext(), ad, idToLoad, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId, repeat, callback);
                }
                if(null != callback){
                    callback.onClosed();
                }
            }


            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                // Example: with ids A, B and C, a failure of A tries B, then C. When C fails, the
                // empty result ends the chain, sets status 2 and reports onFailed.
                String idToLoad = pickAdUnitIdWithFallback(adUnitId, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
                if(!idToLoad.isEmpty() && null != contextRef.get()){
                    AdLoader.loadAd(contextRef.get().getApplicationContext(), ad, idToLoad, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId, repeat, callback);
                    return;
                }
                ad.setStatus(2);
                if(null != callback){
                    callback.onFailed();
                }
            }

            @Override
            public void onAdImpression() {
                if(null != callback) {
                    callback.onShown();
                }
            }

            @Override
            public void onAdOpened() {
                if(null != callback) {
                    callback.onOpened();
                }
            }

            @Override
            public void onAdClicked() {
                if(null != callback) {
                    callback.onClicked();
                }
            }

            @Override
            public void onAdLoaded() {
                // Status 1 stamps the load time from which the 59-minute age check counts.
                ad.setStatus(1);
                if(null != callback) {
                    callback.onEnded();
                }
            }
        });
        AdRequest request = new AdRequest.Builder().build();
        currentAd.loadAd(request);
    }

    /**
     * Native counterpart of loadAd: asks for repeat ads from adUnitId and, on failure, retries
     * along the same id chain. Each loaded native ad goes to onNativeLoaded.
     */
    public static void loadAdWithOptions(Context context, String adUnitId, String primaryAdUnitId, String backupAdUnitId, String fallbackAdUnitId, NativeAdOptions options, int repeat, NativeLoadCallback callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (null == contextRef.get() || adUnitId.isEmpty()) {
            if (null != callback) {
                callback.onFailure();
            }
            return;
        }

        // native ad loader with its listeners, options and request
        Context loaderContext = contextRef.get();
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener = unifiedNativeAd -> {
            if (null != callback) {
                callback.onNativeLoaded(unifiedNativeAd);
            }
        };
        AdListener adListener = new AdListener() {

            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                String idToLoad = pickAdUnitIdWithFallback(adUnitId, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
                if(!idToLoad.isEmpty() && null != contextRef.get()){
                    AdLoader.loadAdWithOptions(contextRef.get(), idToLoad, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId, options, repeat, callback);
                    return;
                }
                if (null != callback) {
                    callback.onFailure();
                }
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }

            // Opening the ad reports onSuccess.
            public void onAdOpened() {
                if (null != callback) {
                    callback.onSuccess();
                }

            }

            public void onAdClicked() {
            }

            public void onAdImpression() {

            }
        };
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(loaderContext, adUnitId)
                .forUnifiedNativeAd(nativeListener)
                .withNativeAdOptions(options)
                .withAdListener(adListener)
                .build();
        // repeat is passed as the number of ads to request.
        adLoader.loadAds(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(), repeat);
    }


    /**
     * Returns the first non-empty of its three arguments, or "" when all are empty; callers pass
     * the whole chain here, e.g. ("", "B", "C") gives "B".
     */
    public static String pickAdUnitId(String adUnitId, String primaryAdUnitId, String backupAdUnitId) {
        String idToLoad = adUnitId;
        if (idToLoad.isEmpty()) {//choose a new adUnit from queue
            //pick the primary in the queue
            if(!primaryAdUnitId.isEmpty()){
                idToLoad = primaryAdUnitId;
            } else if(!backupAdUnitId.isEmpty()){
                idToLoad = backupAdUnitId;
            } else {
                idToLoad = "";
            }
        }
        return idToLoad;
    }

    /**
     * Maps the id that just failed to the next one. Primary goes to backup, or to fallback when
     * backup is empty; backup goes to fallback. Fallback, or a non-empty id that matches no slot,
     * gives "", which ends the retries.
     */
    public static String pickAdUnitIdWithFallback(String adUnitId, String primaryAdUnitId, String backupAdUnitId, String fallbackAdUnitId) {
        String idToLoad = "";
        if (adUnitId.isEmpty()) {
            pickAdUnitId(primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
        } else {
            if (!primaryAdUnitId.isEmpty() && adUnitId.equals(primaryAdUnitId)) {
                //when the primary fails, try the backup
                idToLoad = pickAdUnitId("", backupAdUnitId, fallbackAdUnitId);
            } else if (!backupAdUnitId.isEmpty() && adUnitId.equals(backupAdUnitId)) {
                //when the backup fails, try the fallback
                idToLoad = pickAdUnitId("", "", fallbackAdUnitId);
            } else if (!fallbackAdUnitId.isEmpty() && adUnitId.equals(fallbackAdUnitId)) {
                //when the fallback fails, nothing is left
                idToLoad = "";
            }
        }
        return idToLoad;
    }

}
