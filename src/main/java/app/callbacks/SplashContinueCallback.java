/*
 * Ad callback for the splash screen. onReady marks the activity ready, which lets
 * SplashCountDownTimer finish early, and then initialises the image loader.
 */
package app.callbacks;

import com.calbetix.tvremote.universal.ui.activity.SplashActivity;

import app.util.AppHelper;

import ads.callback.AdCallback;

public class SplashContinueCallback extends AdCallback {

    public final SplashActivity activity;

    public SplashContinueCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.isReady = true;
        AppHelper.initImageLoader(this.activity);
    }
}
