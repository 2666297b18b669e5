/*
 * Click handler for a channel native ad view that keeps only the given context and launches the
 * store helper when tapped.
 */
package app.ad.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.calbetix.tvremote.universal.ui.ad.ChannelNativeADView;

import common.util.ConnectionHelper;

/**
 * Opens a fixed package with the shared "100allremote_ads" label through ConnectionHelper.openPlayStore.
 */
public class ChannelAdAcAppClickListener implements View.OnClickListener {
    public final Context context;

    /**
     * The ChannelNativeADView argument is ignored and never stored.
     */
    public ChannelAdAcAppClickListener(ChannelNativeADView channelNativeADView,Context context) {
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException unless the constructor received an Activity as its
        // context.
        ConnectionHelper.openPlayStore((Activity)context,"remoteac.air.conditioner.remote.control.ac",
                "100allremote_ads");
    }
}
