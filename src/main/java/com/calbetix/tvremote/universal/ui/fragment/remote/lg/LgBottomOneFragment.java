/*
 * Drives the lower half of an LG TV remote screen. Volume and channel rockers work through touch
 * listeners, and six buttons (enter, exit, input, mute, keyboard, voice) go through one click
 * handler. Each action sends its command through the static controls on DeviceManager when a
 * device is connected, and otherwise shows a connect popup unless MyApplication.skipConnectPrompt
 * is set. The voice button opens a popup with a text field; a text-input status subscription keeps
 * that field's input type and focus in step with the TV's focused field, and sendTextToTv pushes
 * the typed text. The input button cycles through the ids that externalInputListListener stores in
 * inputIds, and most actions also vibrate, log an analytics event and check the rate prompt.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.github.ybq.android.spinkit.SpinKitView;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import common.util.ConnectionHelper;
import app.model.KeyValue;
import app.device.AnalyticsEvents;
import app.device.DeviceManager;
import app.remote.lg.listener.LgFragmentClickListener;
import app.remote.lg.listener.LgPopupDismissListener;
import app.remote.lg.listener.LgResetViewsClickListener;
import app.remote.lg.listener.LgSearchFocusClickListener;
import app.remote.tv.core.ui.fragment.remote.lg.LgSearchTextWatcher;
import app.remote.lg.listener.LgEditorActionListener;
import app.remote.lg.listener.LgPopupDismissClickListener;
import app.remote.lg.listener.LgShowPopupRunnable;
import app.remote.lg.listener.LgSubscribeClickListener;
import app.remote.lg.listener.LgResetViewsRunnable;
import app.remote.lg.listener.LgLoadInputListRunnable;
import app.remote.lg.listener.LgVoiceSearchTouchListener;
import app.ui.keyboard.WifiKeyboardDialog;
import ads.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LgBottomOneFragment extends BaseFragment {
    /**
     * These seven views are assigned by LgBottomOneFragment_ViewBinding and set back to null by
     * its unbind, so they can only be used while the binding is live.
     */
    @BindView(R.id.lg_vol_up)
    public View mLgVolUp;
    @BindView(R.id.lg_vol_down)
    public View mLgVolDown;
    @BindView(R.id.lg_p_up)
    public View mLgPUp;
    @BindView(R.id.lg_p_down)
    public View mLgPDown;
    @BindView(R.id.cl_lg_vol)
    public ConstraintLayout mVolBg;
    @BindView(R.id.cl_lg_p)
    public ConstraintLayout mPBg;
    @BindView(R.id.keyboard_vip)
    public View mKeyboardVip;
    /**
     * Created on the first voice click and kept for later clicks, so later opens reuse the same
     * window and its original content view; the popup view fields below are looked up again from
     * that content view on each open.
     */
    public PopupWindow voicePopup;
    public View waveView;
    public EditText speakInput;
    public ImageView checkIcon;
    public TextView clearButton;
    public TextView sendButton;
    public SpinKitView spinKit;
    private LgSearchTextWatcher searchTextWatcher;
    /**
     * Kept so the previous subscription can be cancelled before a new one is made on each popup
     * open, and again in onDestroyView.
     */
    private ServiceSubscription<TextInputControl.TextInputStatusListener> textInputSubscription;
    /**
     * Replaced as a whole by externalInputListListener; inputIndex points at the id the next input
     * click will select and wraps back to 0 after the last one.
     */
    public List<String> inputIds = new ArrayList<>();
    public int inputIndex = 0;
    /**
     * Mirrors the state of the TV's focused text field onto speakInput; errors are ignored, so a
     * failed update leaves the field as it was.
     */
    public final TextInputControl.TextInputStatusListener textInputStatusListener = new TextInputControl.TextInputStatusListener() {

        @Override
        public void onError(ServiceCommandError error) {

        }

        @Override
        public void onSuccess(TextInputStatusInfo status) {
            boolean isFocused = status.isFocused();
            TextInputStatusInfo.TextInputType textInputType = status.getTextInputType();
            boolean predictionEnabled = status.isPredictionEnabled();
            boolean correctionEnabled = status.isCorrectionEnabled();
            boolean autoCapitalizationEnabled = status.isAutoCapitalization();
            boolean isHiddenText = status.isHiddenText();
            boolean isFocusChanged = status.isFocusChanged();

            // A DEFAULT type leaves the field's current input type untouched; only the focus
            // handling below runs.
            if (textInputType != TextInputStatusInfo.TextInputType.DEFAULT) {
                int inputType = InputType.TYPE_NULL;

                // Number and phone types get a bare class with no flags; every other type is built
                // on TYPE_CLASS_TEXT plus variation and flag bits, e.g. URL with prediction on
                // gives CLASS_TEXT | VARIATION_URI | AUTO_COMPLETE | NO_SUGGESTIONS.
                if(textInputType == TextInputStatusInfo.TextInputType.NUMBER) {
                    inputType = InputType.TYPE_CLASS_NUMBER;
                } else if(textInputType == TextInputStatusInfo.TextInputType.PHONE_NUMBER) {
                    inputType = InputType.TYPE_CLASS_PHONE;
                }
                else {
                    inputType = inputType | InputType.TYPE_CLASS_TEXT;

                    if(textInputType == TextInputStatusInfo.TextInputType.URL) {
                        inputType = inputType | InputType.TYPE_TEXT_VARIATION_URI;
                    }
                    else if(textInputType == TextInputStatusInfo.TextInputType.EMAIL) {
                        inputType = inputType | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    }

                    if(predictionEnabled) {
                        inputType = inputType | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
                    }
                    if(correctionEnabled) {
                        inputType = inputType | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
                    }
                    if(autoCapitalizationEnabled) {
                        inputType = inputType | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                    }
                    // The password variation is ORed over any URL or email variation already set,
                    // so the variation bits combine rather than replace each other.
                    if(isHiddenText) {
                        inputType = inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    }

                    // Added for every text type, including when prediction or correction is
                    // enabled.
                    inputType = inputType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                }

                // Comparing first means the type is only applied when a status update actually
                // changes it.
                if(speakInput.getInputType() != inputType) {
                    speakInput.setInputType(inputType);
                }
            }

            // When the TV field gains focus, the local field is reset and then focused with the
            // keyboard shown; an update that keeps focus only refocuses. When the TV field loses
            // focus, the keyboard is hidden and the field reset.
            if(isFocused) {
                if(isFocusChanged) {
                    // empty-width space
                    speakInput.setText("\u200B");
                }
                speakInput.requestFocus();
                ConnectionHelper.showKeyboard(requireActivity());
            } else {
                InputMethodManager imm = (InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(speakInput.getWindowToken(), 0);
                // empty-width space
                speakInput.setText("\u200B");
            }
        }
    };

    // Sends the typed text to the TV, then shows the sent state before the views are reset.
    public static void sendTextToTv(LgBottomOneFragment fragment) {
        // Text is sent only when a control exists, the device is connected and it reports the
        // TextInputControl.Subscribe capability; if any check fails nothing is sent, but the
        // confirmation state below is still shown.
        if (DeviceManager.textInputControl != null && DeviceManager.isConnected() && DeviceManager.device.hasCapability(TextInputControl.Subscribe)) {
            DeviceManager.textInputControl.sendText(fragment.speakInput.getText().toString());
        }
        fragment.speakInput.setText(R.string.send_to_tv);
        fragment.speakInput.setVisibility(View.VISIBLE);
        fragment.checkIcon.setVisibility(View.VISIBLE);
        fragment.waveView.setVisibility(View.INVISIBLE);
        // A Handler built with no arguments uses the calling thread's Looper, so this method must
        // run on a Looper thread such as the main thread.
        new Handler().postDelayed(new LgResetViewsRunnable(fragment), 500L);
    }

    @OnClick({
            R.id.cl_voice,
            R.id.cl_input,
            R.id.cl_exit,
            R.id.cl_mute,
            R.id.cl_enter,
            R.id.cl_keyboard
    })
    public void onViewClicked(View view) {
        // Every bound button vibrates before its action, including the default case.
        vibrate(100);
        switch (view.getId()) {
            // Enter needs only a connection and a key control; unlike exit it checks no
            // capability.
            case R.id.cl_enter:
                if (DeviceManager.isConnected()) {
                    if (DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                        DeviceManager.keyControl.sendKeyCode(KeyControl.KeyCode.ENTER, null);
                    }
                } else {
                    // The same rule appears in every branch: when disconnected the connect popup
                    // appears unless the application-wide skip flag is set.
                    if(!MyApplication.skipConnectPrompt) {
                        showConnectPopup();
                    }
                }
                Analytics.logEvent("remote_btn_click", "enter");
                checkRatePrompt();
                break;
            case R.id.cl_exit:
                if (DeviceManager.isConnected()) {
                    if (DeviceManager.device.hasCapability(KeyControl.Back) && DeviceManager.isConnected() && DeviceManager.keyControl != null) {
                        DeviceManager.keyControl.back(null);
                    }
                } else {
                    if(!MyApplication.skipConnectPrompt) {
                        showConnectPopup();
                    }
                }
                Analytics.logEvent("remote_btn_click", "exit");
                checkRatePrompt();
                break;
            // Each click selects the current id and then advances. With ids [a, b, c] and index 2,
            // c is selected and the index wraps to 0. An empty list sends nothing and shows no
            // connect prompt, and the index advances even when disconnected.
            case R.id.cl_input:
                if (inputIds.size() > 0) {
                    if (DeviceManager.isConnected()) {
                        if (DeviceManager.device.hasCapability(ExternalInputControl.Set)) {
                            ExternalInputInfo inputInfo = new ExternalInputInfo();
                            inputInfo.setId(inputIds.get(inputIndex));

                            if (DeviceManager.externalInputControl != null)
                                DeviceManager.externalInputControl.setExternalInput(inputInfo, null);
                        }
                    } else {
                        if(!MyApplication.skipConnectPrompt) {
                            showConnectPopup();
                        }
                    }
                    if (inputIndex < inputIds.size() - 1) {
                        inputIndex = inputIndex + 1;
                    } else {
                        inputIndex = 0;
                    }
                }
                Analytics.logEvent("remote_btn_click", "input");
                checkRatePrompt();
                break;
            // The view's selected state stands for "muted": the opposite of it is sent, then it is
            // flipped. It is never read back from the TV, and it only changes when connected with
            // a volume control present.
            case R.id.cl_mute:
                if (DeviceManager.isConnected()) {
                    if (DeviceManager.volumeControl != null) {
                        DeviceManager.volumeControl.setMute(!view.isSelected(), null);
                        if (view.isSelected()) {
                            view.setSelected(false);
                        } else if (!view.isSelected()) {
                            view.setSelected(true);
                        }
                    }
                } else {
                    if(!MyApplication.skipConnectPrompt) {
                        showConnectPopup();
                    }
                }
                Analytics.logEvent("remote_btn_click", "mute");
                checkRatePrompt();
                break;
            // Keyboard and voice check the rate prompt before acting, while the other buttons
            // check it after.
            case R.id.cl_keyboard:
                checkRatePrompt();
                if (DeviceManager.isConnected()) {
                    showSubscribePrompt();
                }else {
                    if(!MyApplication.skipConnectPrompt) {
                        showConnectPopup();
                    }
                }
                Analytics.logEvent("remote_btn_click", "keyboard");
                break;
            // The popup is only built when the fragment is attached and its activity is not
            // finishing, since inflating and dimming need a live activity.
            case R.id.cl_voice:
                checkRatePrompt();
                if (DeviceManager.isConnected()) {
                    if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                        View popupView = getLayoutInflater().inflate(R.layout.pop_speak, null);
                        if (voicePopup == null)
                            voicePopup = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
                        voicePopup.setFocusable(true);
                        voicePopup.setOutsideTouchable(true);
                        voicePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                        voicePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                        View v = voicePopup.getContentView();

                        waveView = v.findViewById(R.id.wave);
                        speakInput = v.findViewById(R.id.et_speak);
                        checkIcon = v.findViewById(R.id.gou);
                        clearButton = v.findViewById(R.id.tv_clear);
                        sendButton = v.findViewById(R.id.tv_send);
                        spinKit = v.findViewById(R.id.spin_kit);
                        View speakVip = v.findViewById(R.id.speak_vip);
                        // Same rule as mKeyboardVip in onViewCreated: the badge is hidden whenever
                        // shouldShowInterstitial returns true.
                        speakVip.setVisibility(shouldShowInterstitial() ? View.GONE : View.VISIBLE);

                        if (DeviceManager.textInputControl != null && DeviceManager.isConnected()) {
                            if (DeviceManager.device.hasCapability(TextInputControl.Subscribe)) {
                                if (speakInput != null) {
                                    // Cancelling the previous subscription first keeps just one
                                    // status listener active across repeated opens.
                                    if (textInputSubscription != null) textInputSubscription.unsubscribe();
                                    textInputSubscription = DeviceManager.textInputControl.subscribeTextInputStatus(textInputStatusListener);
                                }
                            }
                        }

                        speakInput.setOnClickListener(new LgSearchFocusClickListener(this));
                        // The old watcher is removed before a new one is added, so reopening the
                        // popup does not stack several watchers on the same EditText.
                        if (searchTextWatcher != null) {
                            speakInput.removeTextChangedListener(searchTextWatcher);
                        }
                        searchTextWatcher = new LgSearchTextWatcher(this);
                        speakInput.addTextChangedListener(searchTextWatcher);
                        speakInput.setOnEditorActionListener(new LgEditorActionListener(this));
                        clearButton.setOnClickListener(new LgResetViewsClickListener(this));
                        sendButton.setOnClickListener(new LgFragmentClickListener(this));
                        v.findViewById(R.id.iv_close_speak).setOnClickListener(new LgPopupDismissClickListener(this));
                        v.findViewById(R.id.speak_logo).setOnTouchListener(new LgVoiceSearchTouchListener(this));
                        speakVip.setOnClickListener(new LgSubscribeClickListener(this));
                        voicePopup.setOutsideTouchable(true);
                        voicePopup.setAnimationStyle(R.style.add_new_style);
                        Handler handler = new Handler();
                        // Posting the show lets the current click dispatch finish before the popup
                        // appears; the runnable receives the freshly inflated popupView.
                        handler.post(new LgShowPopupRunnable(this, popupView));
                        ConnectionHelper.setBackgroundAlpha(0.5f, requireActivity());
                        voicePopup.setOnDismissListener(new LgPopupDismissListener(this));
                    }
                } else {
                    if(!MyApplication.skipConnectPrompt) {
                        showConnectPopup();
                    }
                }
                Analytics.logEvent("remote_btn_click", "voice");
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue msg) {
        // Runs on the main thread because of ThreadMode.MAIN. The null check covers events that
        // arrive after unbind has cleared the view.
        if (msg.key.equals("event_vip")) {
            if (mKeyboardVip != null) {
                mKeyboardVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with an OK result and data is handled here. The first recognition
        // result decides the state: when it is empty the popup returns to the wave view with the
        // text and send button hidden; otherwise the text is shown together with clear and send.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String spokenText = results.get(0);
            if (TextUtils.isEmpty(results.get(0))) {
                speakInput.setVisibility(View.INVISIBLE);
                checkIcon.setVisibility(View.INVISIBLE);
                waveView.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.INVISIBLE);
                speakInput.setVisibility(View.INVISIBLE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.VISIBLE);
                speakInput.setVisibility(View.VISIBLE);
                speakInput.setText(results.get(0));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lg_bottom_one, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard badge follows the same rule as the voice popup's badge, but is made
        // INVISIBLE rather than GONE, so it keeps its layout space.
        if (shouldShowInterstitial()) {
            mKeyboardVip.setVisibility(View.INVISIBLE);
        }else {
            mKeyboardVip.setVisibility(View.VISIBLE);
        }
        // Posted through a bound view half a second after creation, so the runnable starts only
        // once the view is set up.
        mLgVolUp.postDelayed(new LgLoadInputListRunnable(this), 500);
        setupTouchListener(1);
        setupTouchListener(2);
        setupTouchListener(3);
        setupTouchListener(4);
    }

    /**
     * Values 1 to 4 map to volume up, volume down, channel up and channel down; any other value
     * returns without attaching anything. Volume and channel keys each share one background
     * container, which switches to a pressed drawable on down and back to the base drawable on
     * cancel or up.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setupTouchListener(int i) {
        View view;
        View.OnTouchListener listener;
        switch (i) {
            case 1:
                view = mLgVolUp;
                listener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // isAdded guards getResources, which needs an attached fragment.
                                if (isAdded()) {
                                    mVolBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_up));
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                if (isAdded()) {
                                    mVolBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                                }
                                break;
                            // The command fires once on release, so holding the key does not
                            // repeat it; cancel restores the background without sending anything.
                            case MotionEvent.ACTION_UP:
                                if (DeviceManager.isConnected()) {
                                    if (DeviceManager.volumeControl != null) {
                                        DeviceManager.volumeControl.volumeUp(null);
                                    }
                                } else {
                                    if(!MyApplication.skipConnectPrompt) {
                                        showConnectPopup();
                                    }
                                }
                                if (isAdded()) {
                                    mVolBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                                }
                                vibrate(100);
                                checkRatePrompt();
                                Analytics.logEvent("remote_btn_click", "vol_up");
                                break;
                        }
                        // Consuming every event means the view's own click or long-press handling
                        // never runs.
                        return true;
                    }
                };
                break;
            case 2:
                view = mLgVolDown;
                listener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (isAdded()) {
                                    mVolBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_down));
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                if (isAdded()) {
                                    mVolBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                if (DeviceManager.isConnected()) {
                                    if (DeviceManager.volumeControl != null) {
                                        DeviceManager.volumeControl.volumeDown(null);
                                    }
                                } else {
                                    if(!MyApplication.skipConnectPrompt) {
                                        showConnectPopup();
                                    }
                                }
                                if (isAdded()) {
                                    mVolBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                                }
                                vibrate(100);
                                checkRatePrompt();
                                Analytics.logEvent("remote_btn_click", "vol_down");
                                break;
                        }
                        return true;
                    }
                };
                break;
            case 3:
                // The channel rocker reuses the volume drawables on its own container, mPBg.
                view = mLgPUp;
                listener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (isAdded()) {
                                    mPBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_up));
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                if (isAdded()) {
                                    mPBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                if (DeviceManager.isConnected()) {
                                    // Channel keys also require the matching TVControl capability,
                                    // while volume keys require only a volume control.
                                    if (DeviceManager.device.hasCapability(TVControl.Channel_Up) && DeviceManager.isConnected() && DeviceManager.tvControl != null) {
                                        DeviceManager.tvControl.channelUp(null);
                                    }
                                } else {
                                    if(!MyApplication.skipConnectPrompt) {
                                        showConnectPopup();
                                    }
                                }
                                if (isAdded()) {
                                    mPBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                                }
                                vibrate(100);
                                checkRatePrompt();
                                Analytics.logEvent("remote_btn_click", "p_up");
                                break;
                        }
                        return true;
                    }
                };
                break;
            case 4:
                view = mLgPDown;
                listener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (isAdded()) {
                                    mPBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_down));
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                if (isAdded()) {
                                    mPBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                if (DeviceManager.isConnected()) {
                                    if (DeviceManager.device.hasCapability(TVControl.Channel_Down) && DeviceManager.isConnected() && DeviceManager.tvControl != null) {
                                        DeviceManager.tvControl.channelDown(null);
                                    }
                                } else {
                                    if(!MyApplication.skipConnectPrompt) {
                                        showConnectPopup();
                                    }
                                }
                                if (isAdded()) {
                                    mPBg.setBackground(getResources().getDrawable(R.drawable.roku_lg_vol_bg));
                                }
                                vibrate(100);
                                checkRatePrompt();
                                Analytics.logEvent("remote_btn_click", "p_down");
                                break;
                        }
                        return true;
                    }
                };
                break;
            default:
                return;
        }
        view.setOnTouchListener(listener);
    }

    /**
     * Replaces inputIds with the ids from a successful list, in list order, without resetting
     * inputIndex; an error leaves the old list in place.
     */
    public final ExternalInputControl.ExternalInputListListener externalInputListListener = new ExternalInputControl.ExternalInputListListener() {
        @Override
        public void onError(ServiceCommandError error) {

        }

        @Override
        public void onSuccess(List<ExternalInputInfo> list) {
            inputIds.clear();
            for (int i = 0; i < list.size(); i++) {
                ExternalInputInfo info = list.get(i);
                String temp = info.getId();
                inputIds.add(temp);
            }
        }
    };

    /**
     * When shouldShowInterstitial returns false, the subscribe screen opens on page 1; otherwise
     * the Wi-Fi keyboard dialog opens with an empty initial text, but only while the fragment is
     * attached.
     */
    public final void showSubscribePrompt() {
        if (!shouldShowInterstitial()) {
            AnalyticsEvents.trackKeyboardPremium();
            Intent paywallIntent = new Intent(requireActivity(), SubscribeActivity.class);
            paywallIntent.putExtra("page", 1);
            startActivity(paywallIntent);
        }else {
            if (isAdded()) {
                WifiKeyboardDialog.showKeyboard(requireActivity(), "", 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away so TV status callbacks no longer reach speakInput;
        // the field keeps its reference, and a later voice click cancels it again before
        // resubscribing.
        if (textInputSubscription != null) textInputSubscription.unsubscribe();
        super.onDestroyView();
    }
}
