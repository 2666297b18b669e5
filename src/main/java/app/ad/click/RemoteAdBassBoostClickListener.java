/*
 * Click handler for a remote ad view that keeps only a context and invokes the store helper when
 * clicked.
 */
package app.ad.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;

import common.util.ConnectionHelper;

/**
 * Opens a fixed package with the shared "100allremote_ads" label via ConnectionHelper.openPlayStore.
 */
public class RemoteAdBassBoostClickListener implements View.OnClickListener {
    public final Context context;

    /**
     * The RemoteAdView parameter is accepted but unused.
     */
    public RemoteAdBassBoostClickListener(RemoteAdView remoteAdView,Context context) {
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        // A context that is not an Activity makes this cast fail with ClassCastException.
        ConnectionHelper.openPlayStore((Activity)context,"com.volumebooster.bassboost.speaker",
                "100allremote_ads");
    }
}
