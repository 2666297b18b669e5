/*
 * Shows a promotion for one of three own apps, chosen by a stored setting, and replaces it with a
 * Google native ad once one is delivered. The constructor inflates native_channel_ad into this
 * layout, looks up the child views, and fills them with the promotion and a click listener on
 * adView. loadAd saves the activity and the ad entry and starts loading through a helper, with a
 * listener built on this view. The static applyNativeAd passes a result to setNativeAd, which
 * registers each asset view with adView. loadAd must run before a media ad wider than 16:9 is
 * applied, because the height calculation reads activity.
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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;

import app.ad.click.ChannelAdAcAppClickListener;
import app.ad.click.ChannelAdBassBoostClickListener;
import app.ad.click.ChannelAdMirrorClickListener;
import app.util.SettingsStore;
import ads.cache.AdEntry;
import ads.interstitial.AppContextHolder;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ChannelNativeADView extends ConstraintLayout {
    public interface ChannelNativeAdListener {
    }

    /**
     * The entry passed to the most recent loadAd call.
     */
    public AdEntry adLoader;
    public int adCount;

    public TextView ratingNumView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView downloadView;
    public UnifiedNativeAd nativeAd;
    public UnifiedNativeAdView adView;
    public Activity activity;
    public MediaView mediaView;
    public ImageView iconView;
    public RatingBar ratingBar;

    public final static int styleType = 0;

    public ChannelNativeAdListener adListener;

    public ChannelNativeADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.native_channel_ad, this);

        adView = findViewById(R.id.ad_view);
        mediaView = findViewById(R.id.media_view);
        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        ratingBar = findViewById(R.id.rating_bar);
        ratingNumView = findViewById(R.id.rating_num);
        downloadView = findViewById(R.id.tv_download);
        bodyView = findViewById(R.id.tv_body1);

        // Which of the own apps is advertised; other values leave the view untouched
        switch ((Integer) SettingsStore.getValue(AppContextHolder.context, BaseActivity.adviceAppKey, 1)) {
            // With no stored value, the default 1 selects the AC promotion. Each case pairs
            // artwork and text with a click listener that receives this view and the context.
            case 1:
                mediaView.setBackgroundResource(R.drawable.big_ac);
                iconView.setBackgroundResource(R.drawable.small_ac);
                headlineView.setText("AC remote control");
                bodyView.setText("Control your air conditioner easily and fastly.");
                adView.setOnClickListener(new ChannelAdAcAppClickListener(this, context));
                break;

            case 2:
                mediaView.setBackgroundResource(R.drawable.big_vb);
                iconView.setBackgroundResource(R.drawable.small_vb);
                headlineView.setText("Volume Booster");
                bodyView.setText("One-swipe to boost volume!");
                adView.setOnClickListener(new ChannelAdBassBoostClickListener(this, context));
                break;

            case 3:
                mediaView.setBackgroundResource(R.drawable.big_cast);
                iconView.setBackgroundResource(R.drawable.small_cast);
                headlineView.setText("TV Cast");
                bodyView.setText("Easy cast to all smart TV.");
                adView.setOnClickListener(new ChannelAdMirrorClickListener(this, context));
                break;
        }
    }

    public void setChannelNativeADListener(ChannelNativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Both arguments are stored before loading starts, so they are in place when the result comes
     * back through the ChannelNativeAdListener built on this view.
     */
    public void loadAd(Activity activity, AdEntry adLoaderBuilder) {
        this.activity = activity;
        this.adLoader = adLoaderBuilder;
        common.util.ConnectionHelper.loadNativeAd(activity, adLoaderBuilder, new app.ad.click.ChannelNativeAdListener(this));
    }

    /**
     * Static entry for code outside the class, since setNativeAd is private.
     */
    public static void applyNativeAd(ChannelNativeADView view, UnifiedNativeAd nativeAd) {
        view.setNativeAd(nativeAd);
    }

    private void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // The ad is stored even when null. With no ad or no media content, the promotional content set
        // in the constructor stays on screen.
        if (nativeAd == null || nativeAd.getMediaContent() == null) return;

        adView.setMediaView(mediaView);
        mediaView.setMediaContent(nativeAd.getMediaContent());
        float ratio = 0;
        MediaContent mediaContent = nativeAd.getMediaContent();
        ratio = mediaContent.getAspectRatio();
        // Wider than 16:9: fit the media height to the available width
        if (ratio > 1.7777778F) {
            // realWidth is the screen width minus four 16dp margins, plus one pixel. For example,
            // on a 1080-pixel screen where 16dp is 44px, this gives 1080 - 176 + 1 = 905. A ratio
            // of 2.0 then gives a height of 452.5, stored as 452.
            float realWidth = common.util.ConnectionHelper.getScreenWidth(activity) - common.util.ConnectionHelper.dpToPx(activity, 16.0F) * 2 * 2 + 1;
            float height = realWidth / ratio;
            // Only the height changes, and the cast truncates. At 16:9 or narrower, the layout's
            // own height is kept.
            mediaView.getLayoutParams().height = (int) (height);
        }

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
        // The headline is always registered. A null headline leaves the TextView empty.
        adView.setHeadlineView(headlineView);
        headlineView.setText(headline);


        final String body = nativeAd.getBody();
        // Without a body, bodyView is hidden rather than left showing the promotional text.
        if (body != null) {
            adView.setBodyView(bodyView);
            bodyView.setText(body);
        } else
            bodyView.setVisibility(View.GONE);

        final Double starRating = nativeAd.getStarRating();
        // Bar and number are shown only for a positive rating. For example, 4.5 gives a 4.5 bar
        // and the text "4.5", while a null or zero rating hides both.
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
        // Without a call to action, downloadView keeps its text from the layout and is not
        // registered.
        if (cta != null) {
            adView.setCallToActionView(downloadView);
            downloadView.setText(cta);
        }
        // Called last, after every asset view has been registered on adView.
        adView.setNativeAd(nativeAd);
    }

    public UnifiedNativeAdView getNativeAdView() {
        return adView;
    }
}
