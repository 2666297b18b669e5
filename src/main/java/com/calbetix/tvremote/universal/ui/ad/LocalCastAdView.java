/*
 * Fills the icon, headline, body, rating and call-to-action views of the inflated
 * ad_layout_local_media layout from a native ad. It has no media view and, unlike the other two ad
 * views here, sets no promotion in its constructor. loadAd saves the activity and the ad entry,
 * clears isLoading, and starts loading with a LocalCastAdListener built on this view. The static
 * applyNativeAd then hands the result to setNativeAd.
 */
package com.calbetix.tvremote.universal.ui.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calbetix.tvremote.universal.R;

import ads.cache.AdEntry;
import app.ad.click.LocalCastAdListener;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class LocalCastAdView extends ConstraintLayout {

    /**
     * Load-outcome callbacks. An instance is stored by setWifiNativeADListener.
     */
    public interface LocalAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public UnifiedNativeAdView adView;
    public AdEntry adLoader;
    public Activity activity;
    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public RatingBar ratingBar;
    public TextView ratingNumView;
    public TextView downloadView;
    public ImageView adIconView;
    public UnifiedNativeAd nativeAd;
    public LocalAdListener listener;

    public int adCount;
    public boolean isLoading;

    public LocalCastAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.ad_layout_local_media, this);
        adView = findViewById(R.id.ad_view);
        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        ratingBar = findViewById(R.id.rating_bar);
        ratingNumView = findViewById(R.id.rating_num);
        downloadView = findViewById(R.id.tv_download);
        bodyView = findViewById(R.id.tv_body1);
        adIconView = findViewById(R.id.iv_ad_icon);
    }

    public void setWifiNativeADListener(LocalAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, AdEntry adLoaderBuilder) {
        this.activity = activity;
        this.adLoader = adLoaderBuilder;
        // isLoading is set to false before each request starts.
        isLoading = false;
        common.util.ConnectionHelper.loadNativeAd(activity, adLoaderBuilder, new LocalCastAdListener(this));
    }

    /**
     * Static entry for code outside the class, since setNativeAd is private.
     */
    public static void applyNativeAd(LocalCastAdView view, UnifiedNativeAd nativeAd) {
        view.setNativeAd(nativeAd);
    }

    private void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // An ad without media content is skipped just like a null one, even though this layout
        // shows no media. The reference is stored either way.
        if (nativeAd == null || nativeAd.getMediaContent() == null) return;

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            adView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        final String headline = nativeAd.getHeadline();
        // A null headline leaves headlineView empty, since TextView treats null text as empty.
        adView.setHeadlineView(headlineView);
        headlineView.setText(headline);


        final String body = nativeAd.getBody();
        if (body != null) {
            adView.setBodyView(bodyView);
            bodyView.setText(body);
        } else
            bodyView.setVisibility(View.GONE);

        final Double starRating = nativeAd.getStarRating();
        // The rating bar and number are shown only for a positive rating. A null or zero rating
        // hides both.
        if (starRating != null && starRating > 0.0) {
            adView.setStarRatingView(ratingBar);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            ratingNumView.setVisibility(View.VISIBLE);
            ratingNumView.setText(String.valueOf(starRating));
        } else {
            ratingBar.setVisibility(View.GONE);
            ratingNumView.setVisibility(View.GONE);
        }

        final String cta = nativeAd.getCallToAction();
        // Without a call to action, downloadView keeps its layout text and is not registered.
        if (cta != null) {
            adView.setCallToActionView(downloadView);
            downloadView.setText(cta);
        }

        // Registered last, after all asset views have been set on adView.
        adView.setNativeAd(nativeAd);
    }

    public UnifiedNativeAdView getNativeAdView() {
        return adView;
    }
}
