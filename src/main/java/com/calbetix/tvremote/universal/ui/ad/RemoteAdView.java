/*
 * Shows a promotion for one of three own apps, picked by a stored setting, and replaces it with a
 * Google native ad when one arrives. Unlike ChannelNativeADView, it has no media view, and the
 * promotion sets only the icon and headline. The constructor inflates ad_layout_remote and
 * attaches the promotion's click listener to adView. loadAd starts loading with a RemoteAdCallback
 * built on this view, applyNativeAd passes the result to setNativeAd, and destroyAd releases
 * whichever ad was stored last.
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
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;

import ads.cache.AdEntry;
import ads.interstitial.AppContextHolder;
import app.ad.click.RemoteAdAcClickListener;
import app.ad.click.RemoteAdBassBoostClickListener;
import app.ad.click.RemoteAdCallback;
import app.ad.click.RemoteAdMirrorClickListener;
import app.util.SettingsStore;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class RemoteAdView extends ConstraintLayout {
    /**
     * Load-outcome callbacks, stored by setWifiNativeADListener.
     */
    public interface RemoteAdListener {
        void onAdLoaded();
        void onAdFailed();
    }

    public TextView ratingNumView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView downloadView;
    public UnifiedNativeAd nativeAd;
    public AdEntry adLoader;
    public Activity activity;
    public UnifiedNativeAdView adView;
    public ImageView iconView;
    public ImageView adIconView;
    public RatingBar ratingBar;

    public RemoteAdListener adListener;
    public int adCount;

    public final static int styleType = 0;

    public RemoteAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ad_layout_remote, this);

        adView = findViewById(R.id.ad_view);
        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        ratingBar = findViewById(R.id.rating_bar);
        ratingNumView = findViewById(R.id.rating_num);
        downloadView = findViewById(R.id.tv_download);
        bodyView = findViewById(R.id.tv_body1);
        adIconView = findViewById(R.id.iv_ad_icon);

        // Which of the own apps is advertised; other values leave the view untouched
        switch ((Integer) SettingsStore.getValue(AppContextHolder.context, BaseActivity.adviceAppKey, 1)) {
            // With no stored value, the default 1 selects the AC promotion. Each case attaches a
            // click listener that receives this view and the context.
            case 1:
                iconView.setBackgroundResource(R.drawable.small_ac);
                headlineView.setText("AC remote control");
                adView.setOnClickListener(new RemoteAdAcClickListener(this, context));
                break;

            case 2:
                iconView.setBackgroundResource(R.drawable.small_vb);
                headlineView.setText("Volume Booster");
                adView.setOnClickListener(new RemoteAdBassBoostClickListener(this, context));
                break;

            case 3:
                iconView.setBackgroundResource(R.drawable.small_cast);
                headlineView.setText("TV Cast");
                adView.setOnClickListener(new RemoteAdMirrorClickListener(this, context));
                break;
        }

    }

    public void setWifiNativeADListener(RemoteAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Both arguments are stored before the request starts, so they are set when the callback built
     * on this view runs.
     */
    public void loadAd(Activity activity, AdEntry adLoaderBuilder) {
        this.activity = activity;
        this.adLoader = adLoaderBuilder;
        common.util.ConnectionHelper.loadNativeAd(activity, adLoaderBuilder, new RemoteAdCallback(this));
    }

    /**
     * Static entry for code outside the class, since setNativeAd is private.
     */
    public static void applyNativeAd(RemoteAdView view, UnifiedNativeAd nativeAd) {
        view.setNativeAd(nativeAd);
    }

    private void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // The ad is stored even when null; with no ad or no media content, the promotional icon and
        // headline stay.
        if (nativeAd == null || nativeAd.getMediaContent() == null) return;

        NativeAd.Image icon = nativeAd.getIcon();
        // The icon is registered with adView only when the ad has one. Otherwise iconView is
        // hidden, and the promotional icon with it.
        if (icon != null) {
            adView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        final String headline = nativeAd.getHeadline();
        // The ad's headline replaces the promotional one. A null headline leaves the text empty.
        adView.setHeadlineView(headlineView);
        headlineView.setText(headline);


        final String body = nativeAd.getBody();
        // The constructor gives bodyView no promotional text, so without a body it is simply
        // hidden.
        if (body != null) {
            adView.setBodyView(bodyView);
            bodyView.setText(body);
        } else
            bodyView.setVisibility(View.GONE);

        final Double starRating = nativeAd.getStarRating();
        // Bar and number are shown only for a positive rating. For example, 3.8 shows a 3.8 bar
        // and the text "3.8", while a null or zero rating hides both.
        if (starRating != null && starRating > 0.0) {
            adView.setStarRatingView(ratingBar);
            ratingBar.setVisibility(View.VISIBLE);
            ratingNumView.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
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

        // Registered last, after every asset view has been set on adView.
        adView.setNativeAd(nativeAd);
    }

    public UnifiedNativeAdView getNativeAdView() {
        return adView;
    }

    /**
     * Releases the ad last passed to setNativeAd; with none, nothing happens. nativeAd keeps its
     * reference afterwards.
     */
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
