/*
 * Inflates a native ad layout into this ConstraintLayout and fills it with one of three in-house
 * app promotions, chosen by a stored setting. Its content can later be replaced with a Google
 * Mobile Ads UnifiedNativeAd through the static bindNativeAd. The constructor looks up each child
 * view once into public fields. setNativeAd then registers those same views as asset views on the
 * inner UnifiedNativeAdView and hands the ad over last. Binding reads the activity field to
 * measure the screen, so callers must assign it before binding an ad whose media is wider than
 * 16:9.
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

import app.ad.click.AirConditionerPromoListener;
import app.ad.click.CastScreenPromoListener;
import app.ad.click.VolumeBoosterPromoListener;
import app.util.SettingsStore;
import ads.cache.AdEntry;
import ads.interstitial.AppContextHolder;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ScreenNativeAdView extends ConstraintLayout {

    public static final int TYPE_KEY = 0;

    public ImageView iconView;
    public TextView headlineView;
    public TextView subHeadlineView;
    public RatingBar ratingBar;
    public TextView ratingNumView;
    public TextView downloadView;

    public MediaView mediaView;

    public NativeAdListener channelAdListener;

    public UnifiedNativeAd nativeAd;

    public AdEntry adLoader;

    public UnifiedNativeAdView adView;

    public Activity activity;

    public int pendingMode;

    /**
     * Inflating with this as the root attaches the layout's children to this view, so the
     * findViewById calls that follow search that inflated tree. When no value is stored, promotion
     * 1 is used.
     */
    public ScreenNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.native_screen_ad, this);
        adView = findViewById(R.id.ad_view);
        mediaView = findViewById(R.id.media_view);
        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        subHeadlineView = findViewById(R.id.tv_headline_2);
        ratingBar = findViewById(R.id.rating_bar);
        ratingNumView = findViewById(R.id.rating_num);
        downloadView = findViewById(R.id.tv_download);

        // the stored value picks which in-house app is promoted here
        int advType = (Integer) SettingsStore.getValue(AppContextHolder.appContext, BaseActivity.adviceAppKey, 1);
        // Values other than 1, 2 and 3 match no case, which leaves the inflated layout's own
        // content and sets no click listener on adView. Each case sets both images and both texts,
        // and gives its listener this view and the context.
        switch (advType) {
            case 1: {
                mediaView.setBackgroundResource(R.drawable.big_ac);
                iconView.setBackgroundResource(R.drawable.small_ac);
                headlineView.setText("AC remote control");
                subHeadlineView.setText("Control your air conditioner easily and fastly.");
                adView.setOnClickListener(new AirConditionerPromoListener(this, context));
            }
            break;
            case 2: {
                mediaView.setBackgroundResource(R.drawable.big_vb);
                iconView.setBackgroundResource(R.drawable.small_vb);
                headlineView.setText("Volume Booster");
                subHeadlineView.setText("One-swipe to boost volume!");
                adView.setOnClickListener(new VolumeBoosterPromoListener(this, context));
            }
            break;
            case 3: {
                mediaView.setBackgroundResource(R.drawable.big_cast);
                iconView.setBackgroundResource(R.drawable.small_cast);
                headlineView.setText("TV Cast");
                subHeadlineView.setText("Easy cast to all smart TV.");
                adView.setOnClickListener(new CastScreenPromoListener(this, context));
            }
            break;
        }
    }

    /**
     * The ad is stored before the null check, so a null or media-less ad still replaces the
     * previous reference but leaves every view, including the promotion content, unchanged.
     */
    private void setNativeAd(UnifiedNativeAd nativeAd) {

        this.nativeAd = nativeAd;

        if (nativeAd == null || nativeAd.getMediaContent() == null) {
            return;
        }

        // Registers mediaView as the ad's media asset before filling it with the ad's media
        // content.
        adView.setMediaView(mediaView);
        mediaView.setMediaContent(nativeAd.getMediaContent());

        // 16 / 9f must stay a float division, since 16 / 9 in ints is 1.
        MediaContent nativeAdPayload = nativeAd.getMediaContent();
        float aspectRatio = nativeAdPayload.getAspectRatio();
        // media wider than 16:9 gets its height fitted to the available width
        if (aspectRatio > 16 / 9f) {
            // Example: with a 1080 screen width and 16 dp as 48 px, width = 1080 - 192 + 1 = 889. A
            // ratio of 2.0 then sets the height to 444. The activity field must be set before this runs.
            int width = common.util.ConnectionHelper.getScreenWidth(activity) - common.util.ConnectionHelper.dpToPx(activity, 16) * 2 * 2 + 1;
            float height = width / aspectRatio;
            mediaView.getLayoutParams().height = (int) height;
        }

        NativeAd.Image nativeAdImage = nativeAd.getIcon();
        // Without an icon, the icon view is hidden and is not registered as an asset.
        if (nativeAdImage != null) {
            adView.setIconView(iconView);
            iconView.setImageDrawable(nativeAdImage.getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        String headline = nativeAd.getHeadline();
        // The headline view is registered and set whether or not the headline is null.
        adView.setHeadlineView(headlineView);
        headlineView.setText(headline);

        String subHeadline = nativeAd.getBody();
        // A null body hides the sub-headline view instead of registering it.
        if (subHeadline != null) {
            adView.setBodyView(subHeadlineView);
            subHeadlineView.setText(subHeadline);
        } else {
            subHeadlineView.setVisibility(GONE);
        }

        Double rating = nativeAd.getStarRating();
        // Only a positive rating shows both the bar and the number. For example, 4.5 sets the bar
        // to 4.5 and the text to "4.5", while null or 0 hides both.
        if (rating != null && rating > 0) {
            adView.setStarRatingView(ratingBar);
            ratingBar.setVisibility(VISIBLE);
            ratingNumView.setVisibility(VISIBLE);
            ratingBar.setRating(rating.floatValue());
            ratingNumView.setText(String.valueOf(rating));
        } else {
            ratingBar.setVisibility(GONE);
            ratingNumView.setVisibility(GONE);
        }

        String downloadText = nativeAd.getCallToAction();
        // With no call to action, downloadView keeps its layout text and is not registered.
        if (downloadText != null) {
            adView.setCallToActionView(downloadView);
            downloadView.setText(downloadText);
        }

        // This comes after every asset view has been registered, so the ad view already knows all
        // of them when it receives the ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Static entry point to the private setNativeAd, for callers holding a view and an ad.
     */
    public static void bindNativeAd(ScreenNativeAdView adView, UnifiedNativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    public UnifiedNativeAdView getNativeAdView() {
        return adView;
    }

    public void setChannelNativeADListener(NativeAdListener listener) {
        this.channelAdListener = listener;
    }

    /**
     * Both callbacks have empty defaults, so an implementation overrides only the ones it needs.
     */
    public interface NativeAdListener {
        default void onAdLoaded() {
        }

        default void onAdFailed() {
        }
    }
}
