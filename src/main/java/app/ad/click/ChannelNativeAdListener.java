package app.ad.click;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.ui.ad.ChannelNativeADView;

import app.ui.callback.ChannelAdHost;

import ads.cache.NativeLoadCallback;

import g.j.b.a.a.u.i_2;
import g.j.b.a.e.a.z4;

/**
 * Load callback for the channel screen's native ad. It swaps in each newly loaded ad and retries
 * failed loads until the third failure.
 */
public class ChannelNativeAdListener extends NativeLoadCallback {
    public final ChannelNativeADView adView;

    public ChannelNativeAdListener(ChannelNativeADView channelNativeADView) {
        this.adView=channelNativeADView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onNativeLoaded(i_2 nativeAd) {

        // Backgrounds and the old click listener are cleared before the new ad is bound.
        adView.mediaView.setBackgroundResource(0);
        adView.iconView.setBackgroundResource(0);
        adView.adView.setOnClickListener(null);
        if (adView.adView != null) {
            // The previous ad is destroyed before the new one replaces it.
            if (adView.nativeAd != null) {
                z4 internalAd = (z4) adView.nativeAd;
                try {
                    internalAd.a.destroy();
                } catch (RemoteException e) {
                    // the previous ad is being replaced, a failed destroy is ignored
                }
            }
            ChannelNativeADView.applyNativeAd(adView,nativeAd);
            // adListener must be a ChannelAdHost, or this cast throws.
            ChannelAdHost host = (ChannelAdHost) adView.adListener;
            ViewGroup adContainer = host.owner.mAd;
            // Once an ad is shown, the ad container is made visible and the temporary image is
            // hidden. Each view is null-checked.
            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
            }
            ImageView tempAd = host.owner.mTempAd;
            if (tempAd != null) {
                tempAd.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onFailure() {
        // The counter is incremented before the comparison and is not reset here. Starting from 0,
        // the first two failures trigger a reload and the third stops.
        if (++adView.adCount == 3) {
            ChannelAdHost host = (ChannelAdHost) adView.adListener;
            BaseQuickAdapter adapter = host.owner.adapter;
            // The temporary image appears only when both the adapter and mixAdapter have no data.
            if (adapter != null && adapter.getData().isEmpty() && host.owner.mixAdapter.getData().isEmpty())
                host.owner.mTempAd.setVisibility(View.VISIBLE);
        } else {
            adView.loadAd(adView.activity,adView.adLoader);
        }
    }
}
