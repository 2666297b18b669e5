/*
 * Opens the subscription screen from the speak popup: it records the voice search premium event,
 * starts SubscribeActivity with the page extra set to 1 and then dismisses the popup.
 */
package app.roku.listeners;

import android.content.Intent;
import android.view.View;

import app.device.AnalyticsEvents;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;

public class SubscribeClickListener implements View.OnClickListener {
    public final RokuFragment fragment;

    public SubscribeClickListener(RokuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackVoiceSearchPremium();
        Intent intent = new Intent(fragment.requireContext(), SubscribeActivity.class);
        // VoiceSearchTouchListener and TouchpadTouchListener pass the same page value.
        intent.putExtra("page", 1);
        fragment.startActivity(intent);
        fragment.speakPopup.dismiss();
    }
}
