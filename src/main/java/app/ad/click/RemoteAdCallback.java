/*
 * Receives the outcome of a native ad load for one RemoteAdView. On a loaded ad it clears the
 * view's icon background and click listener, destroys the current ad and binds the new one,
 * notifies the view's listener, and shows the icon and download views when they exist. On failure
 * it counts attempts in the view's adCount and reloads until the count reaches 3.
 */
package app.ad.click;

import android.view.View;

import ads.cache.NativeLoadCallback;

import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class RemoteAdCallback extends NativeLoadCallback {
    public final RemoteAdView adView;

    public RemoteAdCallback(RemoteAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd adData) {
        adView.iconView.setBackgroundResource(0);
        adView.adView.setOnClickListener(null);
        if (adView.adView != null) {
            adView.destroyAd();
            RemoteAdView.applyNativeAd(adView, adData);
            adView.adListener.onAdFailed();
            if (adView.adIconView != null) {
                adView.adIconView.setVisibility(View.VISIBLE);
            }
            if (adView.downloadView != null) {
                adView.downloadView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure() {
        // Retries the load until the third failure, then notifies the listener.
        adView.adCount++;
        // The count lives on the view and is never reset here. Starting from 0, failures one and
        // two reload, and failure three notifies the listener and stops.
        if (adView.adCount >= 3) {
            adView.adListener.onAdLoaded();
            return;
        }
        adView.loadAd(adView.activity, adView.adLoader);

    }

    @Override
    public void onSuccess() {

    }
}
