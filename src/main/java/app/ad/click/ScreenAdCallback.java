package app.ad.click;

import android.app.Activity;
import android.os.RemoteException;

import ads.cache.AdEntry;
import ads.cache.NativeLoadCallback;

import com.calbetix.tvremote.universal.ui.ad.ScreenNativeAdView;

import g.j.b.a.a.u.i_2;
import g.j.b.a.e.a.z4;

public class ScreenAdCallback extends NativeLoadCallback {
    public final ScreenNativeAdView screenAdView;

    public ScreenAdCallback(ScreenNativeAdView screenAdView) {
        this.screenAdView = screenAdView;
    }

    @Override
    public void onNativeLoaded(i_2 adData) {
        screenAdView.mediaView.setBackgroundResource(0);
        screenAdView.iconView.setBackgroundResource(0);
        screenAdView.adView.setOnClickListener(null);
        if (screenAdView.adView != null) {
            // The ad currently held by the view is destroyed before the new one is bound over it.
            if (screenAdView.nativeAd != null) {
                z4 nativeAd = (z4) screenAdView.nativeAd;
                try {
                    nativeAd.a.destroy();
                } catch (RemoteException e) {
                    // A failure to destroy the previous ad is ignored.
                }
            }
            ScreenNativeAdView.bindNativeAd(screenAdView, adData);
            screenAdView.channelAdListener.onAdFailed();
        }
    }

    @Override
    public void onFailure() {
        // Retries the load until the third failure, then notifies the listener.
        screenAdView.pendingMode++;
        if (screenAdView.pendingMode == 3) {
            screenAdView.channelAdListener.onAdLoaded();
            return;
        }
        Activity activity = screenAdView.activity;
        AdEntry adLoader = screenAdView.adLoader;
        screenAdView.activity = activity;
        screenAdView.adLoader = adLoader;
        // Each retry registers a new callback for the same view, so every attempt counts toward
        // the same pendingMode limit.
        g.j.b.a.a.w.a.D0(activity, adLoader, 1, new ScreenAdCallback(screenAdView), 1);
    }

    @Override
    public void onSuccess() {

    }
}
