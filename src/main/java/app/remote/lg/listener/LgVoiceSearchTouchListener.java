/*
 * Starts voice search when the mic view is touched. On a press down it either launches the system
 * speech recognizer or, when the gate check fails, logs a premium event, opens the subscribe
 * screen with page extra 1, and closes the voice popup. The recognizer path checks availability
 * before hiding the wave view. A toast reports lack of support both when recognition is
 * unavailable and when no activity handles the intent.
 */
package app.remote.lg.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.device.AnalyticsEvents;
import app.util.ToastUtils;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomOneFragment;

public class LgVoiceSearchTouchListener implements View.OnTouchListener {
    private final LgBottomOneFragment fragment;

    public LgVoiceSearchTouchListener(LgBottomOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts, so one touch fires once and not again on move or up events.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The boolean from shouldShowInterstitial picks the path: true tries speech
            // recognition, false goes to the subscribe screen.
            if (BaseFragment.shouldShowInterstitial()) {
                if (BaseFragment.isSpeechRecognitionAvailable(fragment.requireActivity())) {
                    fragment.waveView.setVisibility(View.INVISIBLE);
                    // Launch the system speech recognizer; the result arrives in the fragment with request code 0
                    Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please start your voice");
                    // startActivityForResult throws ActivityNotFoundException when no activity
                    // handles the intent, so the unsupported message is shown instead of crashing.
                    try {
                        fragment.startActivityForResult(speechIntent, 0);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(fragment.requireActivity(), R.string.no_support_device, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtils.showToast(fragment.requireActivity(), R.string.no_support_device);
                }
            } else {
                AnalyticsEvents.trackVoiceSearchPremium();
                Intent intent = new Intent(fragment.requireContext(), SubscribeActivity.class);
                intent.putExtra("page", 1);
                fragment.startActivity(intent);
                // The popup is dismissed without a null check, so this path expects voicePopup to
                // be set.
                fragment.voicePopup.dismiss();
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
