package app.remote.lg.listener;

import android.content.Intent;
import android.view.View;

import app.device.AnalyticsEvents;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

/**
 * Click handler for the premium prompt. It logs the voice-search premium event, opens the
 * subscribe screen with page extra 1, then closes the voice popup.
 */
public class LgSubscribeClickListener implements View.OnClickListener {
    private final LgBottomOneFragment fragment;

    public LgSubscribeClickListener(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackVoiceSearchPremium();
        Intent intent = new Intent(fragment.requireContext(), SubscribeActivity.class);
        intent.putExtra("page", 1);
        fragment.startActivity(intent);
        // There is no null check here, so this handler expects voicePopup to be set whenever it
        // can be clicked.
        fragment.voicePopup.dismiss();
    }
}
