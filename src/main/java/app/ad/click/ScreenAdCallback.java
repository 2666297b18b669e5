/*
 * Receives the outcome of a native ad load for one ScreenNativeAdView. On a loaded ad it clears
 * the media and icon backgrounds and the click listener, destroys any previous nativeAd, binds the
 * new ad and notifies channelAdListener. On failure it counts attempts in pendingMode and starts a
 * new load until the count reaches 3.
 */
package app.ad.click;

import android.app.Activity;

import ads.cache.AdEntry;
import ads.cache.NativeLoadCallback;

import com.calbetix.tvremote.universal.ui.ad.ScreenNativeAdView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ScreenAdCallback extends NativeLoadCallback {
    public final ScreenNativeAdView screenAdView;

    public ScreenAdCallback(ScreenNativeAdView screenAdView) {
        this.screenAdView = screenAdView;
    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd adData) {
        screenAdView.mediaView.setBackgroundResource(0);
        screenAdView.iconView.setBackgroundResource(0);
        screenAdView.adView.setOnClickListener(null);
        if (screenAdView.adView != null) {
            // The earlier ad is destroyed only when one was bound, so the first load skips this
            // step.
            if (screenAdView.nativeAd != null) {
                screenAdView.nativeAd.destroy();
            }
            ScreenNativeAdView.bindNativeAd(screenAdView, adData);
            screenAdView.channelAdListener.onAdFailed();
        }
    }

    @Override
    public void onFailure() {
        // Retries the load until the third failure, then notifies the listener.
        screenAdView.pendingMode++;
        if (screenAdView.pendingMode >= 3) {
            screenAdView.channelAdListener.onAdLoaded();
            return;
        }
        Activity activity = screenAdView.activity;
        AdEntry adLoader = screenAdView.adLoader;
        screenAdView.activity = activity;
        screenAdView.adLoader = adLoader;
        // Each retry uses a fresh callback for the same view, so pendingMode carries across
        // attempts. Starting from 0, the third failure reaches 3 and stops.
        common.util.ConnectionHelper.loadNativeAd(activity, adLoader, new ScreenAdCallback(screenAdView));
    }

    @Override
    public void onSuccess() {

    }
}
