/*
 * Starts voice search when the microphone view is touched down. When
 * BaseFragment.shouldShowInterstitial() returns true and speech recognition is available, it hides
 * the wave view and launches the recognizer for a result; when recognition is unavailable it shows
 * a not-supported toast; otherwise it records the premium event, opens the subscription screen and
 * closes the speak popup.
 */
package app.roku.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.device.AnalyticsEvents;
import app.util.ToastUtils;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;

public class VoiceSearchTouchListener implements View.OnTouchListener {
    public final RokuFragment fragment;

    public VoiceSearchTouchListener(RokuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the down action does anything; move, up and cancel events pass straight through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (BaseFragment.shouldShowInterstitial()) {
                if (BaseFragment.isSpeechRecognitionAvailable(fragment.getActivity())) {
                    fragment.waveView.setVisibility(View.INVISIBLE);
                    // Launch the system speech recognizer; the result comes back to the fragment
                    Fragment host = fragment;
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.PROMPT", "Please start your voice");
                    try {
                        // Request code 0 is what the fragment receives with the result; if no
                        // activity handles the intent, the exception is caught and the same
                        // not-supported message is shown.
                        host.startActivityForResult(intent, 0);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(host.getActivity(), R.string.no_support_device, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtils.showToast(fragment.getActivity(), R.string.no_support_device);
                }
            } else {
                AnalyticsEvents.trackVoiceSearchPremium();
                Intent intent = new Intent(fragment.requireContext(), SubscribeActivity.class);
                intent.putExtra("page", 1);
                fragment.startActivity(intent);
                fragment.speakPopup.dismiss();
            }
        }
        // Returning false leaves every event unconsumed, so the view's own touch handling also
        // runs.
        return false;
    }
}
