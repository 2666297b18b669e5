/*
 * Runs the lower remote panel, sending the volume and channel pads, back, mute, keyboard and voice
 * buttons to the TV. Each command tries AndroidTvControl first when it is connected, then the
 * shared DeviceManager controls. With neither connection, it may show the connect popup when ads
 * are off. The voice button opens a popup whose widgets sit in public fields that the separate
 * listener classes use. A text-input subscription mirrors the TV's keyboard state onto that
 * popup's field and is released in onDestroyView.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.github.ybq.android.spinkit.SpinKitView;
import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import common.util.ConnectionHelper;
import ads.analytics.Analytics;
import app.model.KeyValue;
import app.device.AnalyticsEvents;
import app.device.DeviceManager;
import app.remote.com.listener.ChannelDownTouchListener;
import app.remote.com.listener.ChannelUpTouchListener;
import app.remote.com.listener.ComEditorActionListener;
import app.remote.com.listener.ComFragmentClickListener;
import app.remote.com.listener.ComPopupDismissClickListener;
import app.remote.com.listener.ComResetViewsClickListener;
import app.remote.com.listener.ComResetViewsRunnable;
import app.remote.com.listener.ComTextWatcher;
import app.remote.com.listener.ComVoiceSearchTouchListener;
import app.remote.com.listener.FocusClickListener;
import app.remote.com.listener.PopupDismissListener;
import app.remote.com.listener.PopupShowRunnable;
import app.remote.com.listener.VolumeDownTouchListener;
import app.remote.com.listener.VolumeUpTouchListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields bound by ComBottomOneFragment_ViewBinding become null after unbind, and the popup fields
 * stay null until the voice button first opens the popup.
 */
public class ComBottomOneFragment extends BaseFragment {


    @BindView(R.id.vol_up)
    public View mVolUp;
    @BindView(R.id.vol_down)
    public View mVolDown;
    @BindView(R.id.p_up)
    public View mPUp;
    @BindView(R.id.p_down)
    public View mPDown;
    @BindView(R.id.vol_bg)
    public View mVolBg;
    @BindView(R.id.p_bg)
    public View mPBg;
    @BindView(R.id.keyboard_vip)
    public View mKeyboardVip;
    /**
     * Popup widgets, reassigned on each voice-button open and read by showSentTip and by the
     * listener classes that receive this fragment.
     */
    public EditText inputEditText;
    public ImageView confirmIcon;
    public PopupWindow speakPopup;
    public View waveView;
    public TextView clearText;
    public TextView sendText;
    public SpinKitView loadingView;
    /**
     * The current status subscription, or null; only subscribeTextInput sets it and only
     * unsubscribeTextInput clears it.
     */
    private ServiceSubscription<TextInputControl.TextInputStatusListener> textInputSubscription;
    /**
     * Kept so the next popup open can remove this watcher before adding a new one to the same
     * reused field.
     */
    private ComTextWatcher comTextWatcher;

    // Mirrors the TV's text input state on the local edit field.
    public final TextInputControl.TextInputStatusListener textInputStatusListener = new TextInputControl.TextInputStatusListener() {
        @Override
        public void onSuccess(Object object) {
            // Runs for each status the TV reports; the object is cast to TextInputStatusInfo
            // without a type check.
            TextInputStatusInfo status = (TextInputStatusInfo) object;
            // The keyboard button subscribes before the voice popup has made the field: nothing to mirror yet.
            if (inputEditText == null) return;
            boolean keyboardFocused = status.isFocused();
            TextInputStatusInfo.TextInputType textType = status.getTextInputType();
            boolean predictionEnabled = status.isPredictionEnabled();
            boolean correctionEnabled = status.isCorrectionEnabled();
            boolean autoCapitalization = status.isAutoCapitalization();
            boolean hiddenText = status.isHiddenText();
            boolean focusChanged = status.isFocusChanged();
            // A DEFAULT type leaves the field's input type unchanged. NUMBER and PHONE_NUMBER use
            // their class alone with no flags. Every other type starts from TYPE_CLASS_TEXT and
            // ORs in a variation and flags, so EMAIL with prediction on gives TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_EMAIL_ADDRESS | TYPE_TEXT_FLAG_AUTO_COMPLETE |
            // TYPE_TEXT_FLAG_NO_SUGGESTIONS.
            if (textType != TextInputStatusInfo.TextInputType.DEFAULT) {
                int type = InputType.TYPE_CLASS_TEXT;
                if (textType == TextInputStatusInfo.TextInputType.NUMBER) {
                    type = InputType.TYPE_CLASS_NUMBER;
                } else if (textType == TextInputStatusInfo.TextInputType.PHONE_NUMBER) {
                    type = InputType.TYPE_CLASS_PHONE;
                } else {
                    if (textType == TextInputStatusInfo.TextInputType.URL) {
                        type |= InputType.TYPE_TEXT_VARIATION_URI;
                    } else if (textType == TextInputStatusInfo.TextInputType.EMAIL) {
                        type |= InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    }

                    if (predictionEnabled) {
                        type |= InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
                    }

                    if (correctionEnabled) {
                        type |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
                    }

                    if (autoCapitalization) {
                        type |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                    }

                    if (hiddenText) {
                        type |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    }

                    // Added to every text-class type whatever the prediction and correction flags
                    // say.
                    type |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                }

                // Compared first, so a repeated status with the same type does not call
                // setInputType again.
                if (inputEditText.getInputType() != type) {
                    inputEditText.setInputType(type);
                }
            }
            // When the TV's field has focus, the local field takes focus and the soft keyboard
            // opens, and the text is reset to a single zero-width space only when focus has just
            // changed. When the TV's field loses focus, the keyboard is hidden and the text is
            // reset every time.
            if (keyboardFocused) {
                if (focusChanged) {
                    inputEditText.setText("\u200b");
                }
                inputEditText.requestFocus();
                ConnectionHelper.showKeyboard(getActivity());
            } else {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                inputEditText.setText("\u200b");
            }
        }

        // Errors are ignored, leaving the field in its last mirrored state.
        @Override
        public void onError(ServiceCommandError error) {

        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When shouldShowInterstitial() is false the keyboard badge is visible, matching the click
        // path that then opens the subscribe screen instead of the keyboard.
        if (BaseFragment.shouldShowInterstitial()) {
            mKeyboardVip.setVisibility(View.INVISIBLE);
        } else {
            mKeyboardVip.setVisibility(View.VISIBLE);
        }

        bindPadTouchListener(1);
        bindPadTouchListener(2);
        bindPadTouchListener(3);
        bindPadTouchListener(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventMsg(KeyValue keyValue) {
        if (keyValue.key.equals("event_vip")) {
            if (mKeyboardVip != null) {
                mKeyboardVip.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the send_to_tv string in the popup field with the confirm icon, then runs
     * ComResetViewsRunnable after 2000 ms. This needs the popup to have been opened, since only
     * that path sets these fields. It must also be called on a thread with a Looper, because new
     * Handler() binds to the calling thread's looper.
     */
    public static void showSentTip(ComBottomOneFragment comBottomOneFragment) {
        comBottomOneFragment.inputEditText.setText(R.string.send_to_tv);
        comBottomOneFragment.inputEditText.setVisibility(View.VISIBLE);
        comBottomOneFragment.confirmIcon.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new ComResetViewsRunnable(comBottomOneFragment), 2000);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindPadTouchListener(int i) {
        View.OnTouchListener touchListener;
        View view;
        switch (i) {
            case 1:
                view = mVolUp;
                touchListener = new VolumeUpTouchListener(this);
                break;
            case 2:
                view = mVolDown;
                touchListener = new VolumeDownTouchListener(this);
                break;
            case 3:
                view = mPUp;
                touchListener = new ChannelUpTouchListener(this);
                break;
            case 4:
                view = mPDown;
                touchListener = new ChannelDownTouchListener(this);
                break;
            default:
                return;
        }
        view.setOnTouchListener(touchListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 0 with resultCode -1 (Activity.RESULT_OK) and non-null data.
        // The first entry of the recognizer's results list is the text used.
        if (requestCode == 0 && resultCode == -1 && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            String stringBuffer = matches.get(0);
            // An empty first match returns the popup to its listening look: the wave is shown, and
            // the field, confirm icon and send are hidden.
            if (TextUtils.isEmpty((CharSequence) matches.get(0))) {
                this.inputEditText.setVisibility(View.INVISIBLE);
                this.confirmIcon.setVisibility(View.INVISIBLE);
                this.waveView.setVisibility(View.VISIBLE);
                this.sendText.setVisibility(View.INVISIBLE);
                this.inputEditText.setVisibility(View.INVISIBLE);
                return;
            }
            // A non-empty match shows the clear and send actions and puts the recognized text in
            // the field to edit or send.
            this.clearText.setVisibility(View.VISIBLE);
            this.sendText.setVisibility(View.VISIBLE);
            this.inputEditText.setVisibility(View.VISIBLE);
            this.inputEditText.setText((CharSequence) matches.get(0));
        }
    }

    @OnClick({R.id.cl_voice, R.id.cl_exit, R.id.cl_keyboard, R.id.cl_mute})
    public void onViewClicked(View view) {
        String str;
        vibrate(100);
        switch (view.getId()) {
            case R.id.cl_exit:
                // AndroidTvControl is used only while this fragment is attached. Otherwise back
                // goes through DeviceManager's key control when the device reports
                // KeyControl.Back. With neither connection, the connect popup appears only when
                // ads are disabled.
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(4);
                } else if (DeviceManager.isConnected()) {
                    if (app.device.DeviceManager.device.hasCapability("KeyControl.Back") && DeviceManager.isConnected() && app.device.DeviceManager.keyControl != null) {
                        app.device.DeviceManager.keyControl.back(null);
                    }
                } else if (!MyApplication.isAdsEnabled) {
                    showConnectPopup();
                }
                checkRatePrompt();
                str = "exit";
                break;
            case R.id.cl_keyboard:
                checkRatePrompt();
                Analytics.logEvent("remote_btn_click", "keyboard");
                // Under an AndroidTvControl connection the button does nothing beyond the rate
                // prompt and the analytics event.
                if (AndroidTvControl.isConnected()) {
                    return;
                } else {
                    if (DeviceManager.isConnected()) {
                        InputMethodManager imm;
                        // When shouldShowInterstitial() is false, the subscribe screen opens with
                        // page extra 1 instead. Otherwise the status subscription starts only if
                        // the device reports TextInputControl.Subscribe, and the soft keyboard is
                        // forced open on the clicked view itself.
                        if (!BaseFragment.shouldShowInterstitial()) {
                            AnalyticsEvents.trackKeyboardPremium();
                            Intent subscribeIntent = new Intent(getActivity(), SubscribeActivity.class);
                            subscribeIntent.putExtra("page", 1);
                            startActivity(subscribeIntent);
                        } else if (app.device.DeviceManager.textInputControl != null && DeviceManager.isConnected()) {
                            if (app.device.DeviceManager.device.hasCapability("TextInputControl.Subscribe")) {
                                subscribeTextInput();
                            }
                            imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                view.requestFocus();
                                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                            }

                        }
                        return;
                    }
                    if (!MyApplication.isAdsEnabled) {
                        showConnectPopup();
                    }
                    return;
                }
            case R.id.cl_mute:
                if (AndroidTvControl.isConnected() && isAdded()) {
                    AndroidTvControl.get().sendKeyPress(164);
                } else if (DeviceManager.isConnected()) {
                    // Without a volume control nothing is sent. Otherwise the view's selected
                    // state is the mute value, flipped locally and never read back from the TV.
                    if (app.device.DeviceManager.volumeControl != null) {
                        // Sends the new state and flips the button to it.
                        view.setSelected(!view.isSelected());
                        app.device.DeviceManager.volumeControl.setMute(view.isSelected(), null);
                    }
                } else if (!MyApplication.isAdsEnabled) {
                    showConnectPopup();
                }
                checkRatePrompt();
                str = "mute";
                break;
            case R.id.cl_voice:
                checkRatePrompt();
                Analytics.logEvent("remote_btn_click", "voice");
                if (AndroidTvControl.isConnected()) {
                    return;
                }
                if (DeviceManager.isConnected()) {
                    // The popup is built only while the host activity exists and is not finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        View popupView = getLayoutInflater().inflate(R.layout.pop_speak, null);
                        // The window is created once and reused, so a layout inflated on a later
                        // open is not its content. The lookups below read from getContentView() to
                        // reach the popup's own widgets.
                        if (speakPopup == null) {
                            speakPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        }
                        speakPopup.setFocusable(true);
                        speakPopup.setOutsideTouchable(true);
                        speakPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                        speakPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        View contentView = speakPopup.getContentView();
                        waveView = contentView.findViewById(R.id.wave);
                        inputEditText = (EditText) contentView.findViewById(R.id.et_speak);
                        confirmIcon = (ImageView) contentView.findViewById(R.id.gou);
                        clearText = (TextView) contentView.findViewById(R.id.tv_clear);
                        sendText = (TextView) contentView.findViewById(R.id.tv_send);
                        loadingView = (SpinKitView) contentView.findViewById(R.id.spin_kit);
                        contentView.findViewById(R.id.speak_vip)
                                .setVisibility(!BaseFragment.shouldShowInterstitial() ? View.VISIBLE : View.INVISIBLE);
                        // Subscribes here as well so the field mirrors the TV's keyboard while the
                        // popup is open.
                        if (DeviceManager.textInputControl != null && DeviceManager.isConnected()
                                && DeviceManager.device.hasCapability("TextInputControl.Subscribe") && inputEditText != null) {
                            subscribeTextInput();
                        }
                        inputEditText.setOnClickListener(new FocusClickListener(this));
                        // Removing the earlier watcher keeps exactly one watcher on the reused
                        // field across opens.
                        if (comTextWatcher != null) {
                            inputEditText.removeTextChangedListener(comTextWatcher);
                        }
                        comTextWatcher = new ComTextWatcher(this);
                        inputEditText.addTextChangedListener(comTextWatcher);
                        inputEditText.setOnEditorActionListener(new ComEditorActionListener(this));
                        clearText.setOnClickListener(new ComResetViewsClickListener(this));
                        sendText.setOnClickListener(new ComFragmentClickListener(this));
                        contentView.findViewById(R.id.iv_close_speak).setOnClickListener(new ComPopupDismissClickListener(this));
                        contentView.findViewById(R.id.speak_logo).setOnTouchListener(new ComVoiceSearchTouchListener(this));
                        speakPopup.setOutsideTouchable(true);
                        speakPopup.setAnimationStyle(R.style.add_new_style);
                        // Showing is posted to the handler rather than done inline, the activity
                        // behind is dimmed to alpha 0.5, and the dismiss listener is attached
                        // afterwards.
                        new Handler().post(new PopupShowRunnable(this, popupView));
                        ConnectionHelper.setBackgroundAlpha(0.5F, getActivity());
                        speakPopup.setOnDismissListener(new PopupDismissListener(this));
                    }
                    return;
                }
                if (!MyApplication.isAdsEnabled) {
                    showConnectPopup();
                }
                return;
            default:
                return;
        }
        Analytics.logEvent("remote_btn_click", str);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedState) {
        // Inflated without attaching to the container; the fragment manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_com_bottom_one, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the subscription before the views are torn down, so TV status updates stop
        // reaching the popup field.
        unsubscribeTextInput();
        super.onDestroyView();
    }

    private void subscribeTextInput() {
        // Releasing any current subscription first keeps at most one open across keyboard and
        // voice calls. Callers must make sure DeviceManager.textInputControl is non-null, and both
        // of them check it.
        unsubscribeTextInput();
        textInputSubscription = DeviceManager.textInputControl.subscribeTextInputStatus(this.textInputStatusListener);
    }

    private void unsubscribeTextInput() {
        // Does nothing when no subscription is held; clearing the field lets the next subscribe
        // start fresh.
        if (textInputSubscription != null) {
            textInputSubscription.unsubscribe();
            textInputSubscription = null;
        }
    }
}
