/*
 * Load callback for a LocalCastAdView. It binds each loaded native ad and retries failed loads
 * until three failures are counted. In both paths it reports to the view's listener.
 */
package app.ad.click;

import android.view.View;

import com.calbetix.tvremote.universal.ui.ad.LocalCastAdView;

import ads.cache.NativeLoadCallback;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class LocalCastAdListener extends NativeLoadCallback {
    public final LocalCastAdView adView;

    public LocalCastAdListener(LocalCastAdView localCastAdView) {
        this.adView=localCastAdView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd nativeAd) {
        if (adView.adView != null) {
            if (adView.nativeAd != null) {
                adView.nativeAd.destroy();
            }
            // After binding, isLoading is set to true, the listener's onAdFailed is called, and
            // the icon and download views are made visible.
            LocalCastAdView.applyNativeAd(adView,nativeAd);
            adView.isLoading=true;
            adView.listener.onAdFailed();
            adView.adIconView.setVisibility(View.VISIBLE);
            adView.downloadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure() {
        // Every failure clears isLoading before deciding whether to retry.
        adView.isLoading=false;
        // Starting from 0, failures one and two reload the ad; the third reaches 3 and calls the
        // listener's onAdLoaded instead.
        if (++adView.adCount >= 3) {
            adView.listener.onAdLoaded();
        } else {
            adView.loadAd(adView.activity,adView.adLoader);
        }
    }
}
