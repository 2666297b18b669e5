/*
 * Drives the Roku remote screen: a tab-switched cross pad pager, touch-driven volume keys and
 * buttons that send numeric key presses to DeviceManager.deviceIp. It also offers an on-screen
 * keyboard entry and a voice and text search popup. click is the single entry for the bound
 * buttons. The voice button builds the popup and stores its views in fields that sendSpeech,
 * onActivityResult and the popup listeners then share. The VIP badge is set from
 * shouldShowInterstitial when the view is created and hidden later when an "event_vip" message
 * arrives.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.roku;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.adapter.RokuTabFragmentAdapter;
import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.device.AnalyticsEvents;
import app.device.DeviceManager;
import app.model.KeyValue;
import app.roku.listeners.ResetSearchRunnable;
import app.roku.listeners.RokuTabConfigurator;
import app.roku.listeners.VolumeTouchListener;
import app.roku.listeners.SearchFocusClickListener;
import app.roku.listeners.SearchEditorActionListener;
import app.roku.listeners.ResetSearchClickListener;
import app.roku.listeners.SearchSubmitClickListener;
import app.roku.listeners.PopupCloseClickListener;
import app.roku.listeners.VoiceSearchTouchListener;
import app.roku.listeners.SubscribeClickListener;
import app.roku.listeners.ShowPopupRunnable;
import app.roku.listeners.PopupDismissListener;
import app.ui.keyboard.WifiKeyboardDialog;
import app.util.AppHelper;
import common.util.ConnectionHelper;
import ads.analytics.Analytics;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RokuFragment extends BaseFragment {
    public final int[] tabIcons = {
            R.drawable.selector_tab_dir,
            R.drawable.selector_tab_touch,
    };

    @BindView(R.id.iv_roku_remote_vol_bg)
    public ImageView mVolBg;
    @BindView(R.id.iv_roku_remote_vol_up)
    public ImageView mVolUp;
    @BindView(R.id.iv_roku_remote_vol_down)
    public ImageView mVolDown;
    @BindView(R.id.vip)
    public ImageView mVip;
    /**
     * The popup and its child views stay null until the first voice press builds the popup;
     * sendSpeech and onActivityResult assume they are set.
     */
    public PopupWindow speakPopup;
    public EditText etSpeak;
    public View waveView;
    public ImageView checkIcon;
    public TextView tvClear;
    public TextView tvSend;
    public SpinKitView spinKit;
    public TabLayout tabRemote;
    public ViewPager2 vpCross;


    @OnClick({R.id.iv_roku_remote_option,
            R.id.iv_roku_remote_refresh,
            R.id.iv_roku_remote_rewind,
            R.id.iv_roku_remote_play,
            R.id.iv_roku_remote_forward,
            R.id.iv_roku_remote_home,
            R.id.iv_roku_remote_mute,
            R.id.iv_roku_remote_back,
            R.id.iv_roku_remote_keyboard,
            R.id.iv_roku_remote_voice})
    public void click(View view) {
        // Runs before any key is sent. When no advice is pending and ads are disabled, the connect
        // popup appears on every press, whatever the connection state.
        if (!(BaseActivity.advicePending)) {
            if (!MyApplication.isAdsEnabled) {
                showConnectPopup();
            }
        }
        // checkRatePrompt runs for every bound button, voice included.
        checkRatePrompt();
        int id = view.getId();
        String event = "";
        if (id == R.id.iv_roku_remote_voice) {
            event = "voice";
            // Voice logs at once; the other buttons log after the switch.
            Analytics.logEvent("remote_btn_click", event);
            // The popup is built only when Wi-Fi is connected; otherwise the connect
            // prompt shows. The voice event has already been logged either way.
            if (ConnectionHelper.isWifiConnected(requireContext())) {
                // Returning here also skips vibration, which voice never gets anyway.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                @SuppressLint("InflateParams")
                View popView = getLayoutInflater().inflate(R.layout.pop_speak, null);
                // The popup is built on the first voice press and reused afterwards. The lookups
                // below read getContentView, so they reach the view the popup actually holds.
                if (speakPopup == null) {
                    speakPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                }
                speakPopup.setFocusable(true);
                speakPopup.setOutsideTouchable(true);
                speakPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                speakPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                View contentView = speakPopup.getContentView();
                waveView = contentView.findViewById(R.id.wave);
                etSpeak = contentView.findViewById(R.id.et_speak);
                checkIcon = contentView.findViewById(R.id.gou);
                tvClear = contentView.findViewById(R.id.tv_clear);
                tvSend = contentView.findViewById(R.id.tv_send);
                spinKit = contentView.findViewById(R.id.spin_kit);
                View speakVip = contentView.findViewById(R.id.speak_vip);
                // The popup's subscribe badge uses the same test as mVip: shown only when
                // shouldShowInterstitial is false.
                speakVip.setVisibility(BaseFragment.shouldShowInterstitial() ? View.GONE : View.VISIBLE);
                etSpeak.setOnClickListener(new SearchFocusClickListener(this));
                etSpeak.setOnEditorActionListener(new SearchEditorActionListener(this));
                tvClear.setOnClickListener(new ResetSearchClickListener(this));
                tvSend.setOnClickListener(new SearchSubmitClickListener(this));
                contentView.findViewById(R.id.iv_close_speak).setOnClickListener(new PopupCloseClickListener(this));
                contentView.findViewById(R.id.speak_logo).setOnTouchListener(new VoiceSearchTouchListener(this));
                speakVip.setOnClickListener(new SubscribeClickListener(this));
                speakPopup.setOutsideTouchable(true);
                speakPopup.setAnimationStyle(R.style.add_new_style);
                // Showing is posted to the looper rather than done inline, so it runs after the
                // current click handling finishes. Meanwhile the window behind is dimmed to half
                // alpha.
                new Handler().post(new ShowPopupRunnable(this, popView));
                ConnectionHelper.setBackgroundAlpha(0.5f, getActivity());
                // Dismiss handling is left to PopupDismissListener.
                speakPopup.setOnDismissListener(new PopupDismissListener(this));
            } else {
                showConnectPopup();
            }
        } else {
            // numeric key codes sent to the Roku device
            switch (id) {
                case R.id.iv_roku_remote_option:
                    event = "option";
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 12);
                    break;
                case R.id.iv_roku_remote_refresh:
                    event = "intant replay";
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 11);
                    break;
                case R.id.iv_roku_remote_rewind:
                    event = "rev";
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 2);
                    break;
                case R.id.iv_roku_remote_play:
                    event = "play";
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 4);
                    break;
                case R.id.iv_roku_remote_forward:
                    event = "fwd";
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 3);
                    break;
                case R.id.iv_roku_remote_home:
                    event = "home";
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 1);
                    break;
                case R.id.iv_roku_remote_mute:
                    event = "volume mute";
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 18);
                    break;
                case R.id.iv_roku_remote_back:
                    event = "back";
                    ConnectionHelper.sendKeyPress(DeviceManager.deviceIp, 10);
                    break;
                case R.id.iv_roku_remote_keyboard:
                    // Keyboard logs its own event here and leaves event empty, so the check after
                    // the switch does not log it twice.
                    Analytics.logEvent("remote_btn_click", "keyboard");
                    if (ConnectionHelper.isWifiConnected(requireContext())) {
                        // When shouldShowInterstitial is false, the subscribe page opens with
                        // extra page=1 instead of the keyboard. Otherwise the Wi-Fi keyboard
                        // dialog opens against the device's local URL, and only while the fragment
                        // is attached, so requireActivity cannot throw.
                        if (!shouldShowInterstitial()) {
                            AnalyticsEvents.trackKeyboardPremium();
                            Intent intent = new Intent(getActivity(),
                                    SubscribeActivity.class);
                            intent.putExtra("page", 1);
                            startActivity(intent);
                        } else {
                            if (isAdded()) {
                                WifiKeyboardDialog.showKeyboard(requireActivity(), AppHelper.buildLocalUrl(DeviceManager.deviceIp), 2);
                            }
                        }
                    } else {
                        showConnectPopup();
                    }
                    break;
            }
            // Ids with no case leave event empty and are not logged.
            if (!event.isEmpty()) {
                Analytics.logEvent("remote_btn_click", event);
            }
        }
        // Every button except voice vibrates, including keyboard and presses that only showed the
        // connect popup.
        if (view.getId() != R.id.iv_roku_remote_voice) {
            this.vibrate(80);
        }
    }

    /**
     * Sends the popup's current text as a literal to the device's local URL, then shows the sent
     * state: send_to_tv text, check mark shown, wave hidden. 500 ms later ResetSearchRunnable runs
     * with the same fragment. The voice popup must already be built, since its views are used
     * here.
     */
    public static void sendSpeech(RokuFragment frag) {
        String value = frag.etSpeak.getText().toString();
        WifiKeyboardDialog.sendLiteral(AppHelper.buildLocalUrl(DeviceManager.deviceIp), value);
        frag.etSpeak.setText(R.string.send_to_tv);
        frag.etSpeak.setVisibility(View.VISIBLE);
        frag.checkIcon.setVisibility(View.VISIBLE);
        frag.waveView.setVisibility(View.INVISIBLE);
        Handler resetHandler = new Handler();
        resetHandler.postDelayed(new ResetSearchRunnable(frag), 500);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue msg) {
        if (msg.key.equals("event_vip")) {
            if (mVip != null) {
                mVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_roku, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabRemote = view.findViewById(R.id.tab_roku_remote);
        vpCross = view.findViewById(R.id.vp2_roku_remote_cross);
        RokuTabFragmentAdapter adapter = new RokuTabFragmentAdapter(this);
        vpCross.setAdapter(adapter);
        // Swipes are disabled, so the cross pager changes page only through its tabs.
        vpCross.setUserInputEnabled(false);
        if (tabRemote != null && vpCross != null) {
            new TabLayoutMediator(tabRemote, vpCross, true, new RokuTabConfigurator(this)).attach();
        }
        // The volume keys use touch listeners with their own drawables and the numeric codes 19
        // and 17.
        mVolUp.setOnTouchListener(new VolumeTouchListener(this, R.drawable.roku_lg_vol_up, 19));
        mVolDown.setOnTouchListener(new VolumeTouchListener(this, R.drawable.roku_lg_vol_down, 17));
        // The header VIP badge is the inverse of shouldShowInterstitial; eventMsg can hide it
        // later.
        mVip.setVisibility(shouldShowInterstitial() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK and data is handled; other requests and cancellations
        // change nothing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first recognizer candidate is used. Non-empty text goes into the editor
            // with clear and send shown. Empty text puts the popup back into its listening look,
            // with the wave visible and the text, check and send hidden.
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String speechStr = result.get(0);
            if (!TextUtils.isEmpty(result.get(0))) {
                tvClear.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.VISIBLE);
                etSpeak.setVisibility(View.VISIBLE);
                etSpeak.setText(result.get(0));
            } else {
                etSpeak.setVisibility(View.INVISIBLE);
                checkIcon.setVisibility(View.INVISIBLE);
                waveView.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.INVISIBLE);
                etSpeak.setVisibility(View.INVISIBLE);
            }
        }
    }
}
