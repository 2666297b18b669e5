/*
 * Click listener that passes a fixed package id and a fixed tag to ConnectionHelper.openPlayStore.
 * The context must be an Activity, because onClick casts it.
 */
package app.ad.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calbetix.tvremote.universal.ui.ad.ScreenNativeAdView;

public class VolumeBoosterPromoListener implements View.OnClickListener {

    public final Context context;

    /**
     * The ad view argument is not stored, so only the context is kept.
     */
    public VolumeBoosterPromoListener(ScreenNativeAdView adView, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        common.util.ConnectionHelper.openPlayStore((Activity) context, "com.volumebooster.bassboost.speaker", "100allremote_ads");
    }
}
