/*
 * Load callback for a ChannelNativeADView. On a loaded ad it swaps the new ad into the view, shows
 * the owner's ad container and hides its temporary image. On failure it retries until three
 * failures have been counted. After that it shows the temporary image, but only when both of the
 * owner's adapters are empty. The failure count lives on the view in adCount and is never reset
 * here.
 */
package app.ad.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbetix.tvremote.universal.ui.ad.ChannelNativeADView;

import app.ui.callback.ChannelAdCallback;

import ads.cache.NativeLoadCallback;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ChannelNativeAdListener extends NativeLoadCallback {
    public final ChannelNativeADView adView;

    public ChannelNativeAdListener(ChannelNativeADView channelNativeADView) {
        this.adView=channelNativeADView;
    }

    /**
     * No work is done here; binding happens in onNativeLoaded.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onNativeLoaded(UnifiedNativeAd nativeAd) {

        // Placeholder backgrounds and the old click listener are cleared before the new ad is
        // bound.
        adView.mediaView.setBackgroundResource(0);
        adView.iconView.setBackgroundResource(0);
        adView.adView.setOnClickListener(null);
        if (adView.adView != null) {
            // The previous ad is destroyed before the new one is applied, so only one ad stays
            // live in the view.
            if (adView.nativeAd != null) {
                adView.nativeAd.destroy();
            }
            ChannelNativeADView.applyNativeAd(adView,nativeAd);
            // adListener must be a ChannelAdCallback, or this cast throws.
            ChannelAdCallback host = (ChannelAdCallback) adView.adListener;
            ViewGroup adContainer = host.owner.mAd;
            if (adContainer != null) {
                // The host container and the temporary image are each null-checked separately, so
                // either one may be missing.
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
        // This is a pre-increment. Starting from 0, the first two failures give 1 and 2 and retry;
        // the third gives 3 and stops retrying.
        if (++adView.adCount >= 3) {
            ChannelAdCallback host = (ChannelAdCallback) adView.adListener;
            BaseQuickAdapter adapter = host.owner.channelAdapter;
            // The temporary image appears only when both the channel and app adapters have no data.
            if (adapter != null && adapter.getData().isEmpty() && host.owner.appAdapter.getData().isEmpty())
                host.owner.mTempAd.setVisibility(View.VISIBLE);
        } else {
            // The retry reuses the activity and loader stored on the view.
            adView.loadAd(adView.activity,adView.adLoader);
        }
    }
}
