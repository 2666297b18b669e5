/*
 * Ad listener for a LocalCastAdView: it makes the view visible when the ad fails and leaves the
 * view untouched when the ad loads.
 */
package app.view;

import android.view.View;

import com.calbetix.tvremote.universal.adapter.MusicAdapter;
import com.calbetix.tvremote.universal.ui.ad.LocalCastAdView;

public class MusicAdViewListener implements LocalCastAdView.LocalAdListener {

    public final LocalCastAdView adView;

    public MusicAdViewListener(MusicAdapter musicAdapter, LocalCastAdView localCastAdView) {
        this.adView = localCastAdView;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        // adView is not null-checked here, so the constructor has to receive a non-null view.
        adView.setVisibility(View.VISIBLE);
    }
}
