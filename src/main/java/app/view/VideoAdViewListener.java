/*
 * Ad listener for a LocalCastAdView: a failed ad makes the view visible, and a loaded ad changes
 * nothing.
 */
package app.view;

import android.view.View;

import com.calbetix.tvremote.universal.adapter.VideoAdapter;
import com.calbetix.tvremote.universal.ui.ad.LocalCastAdView;

public class VideoAdViewListener implements LocalCastAdView.LocalAdListener {

    public final LocalCastAdView adView;

    public VideoAdViewListener(VideoAdapter videoAdapter, LocalCastAdView localCastAdView) {
        this.adView = localCastAdView;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        LocalCastAdView localCastAdView = adView;
        // A null view is tolerated here; the failure callback then does nothing.
        if (localCastAdView != null) {
            localCastAdView.setVisibility(View.VISIBLE);
        }
    }
}
