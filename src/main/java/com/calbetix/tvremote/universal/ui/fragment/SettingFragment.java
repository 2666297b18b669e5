/*
 * Backs the settings screen: taps on its rows open the subscription page, a share chooser, a
 * privacy web dialog, store links or a feedback email, while the connect icon tracks the active TV
 * remote. Device events set ChannelFragment.remoteType to 1, 2 or 3 and save the device name, ip
 * and type through AppHelper. Later wifi-state and visibility changes rebuild the icon state from
 * that saved type and ip. A bottom native ad is requested only when shouldShowInterstitial() is
 * false. It is hidden on a vip event and destroyed in onDestroy.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selmevik.remote.android.tv.AndroidTvControl;
import app.ad.click.AdUnitIds;
import app.device.DeviceManager;
import app.model.DeviceEvent;
import app.model.KeyValue;
import app.model.Marker;
import app.util.AppHelper;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;
import common.util.ConnectionHelper;
import ads.analytics.Analytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import webview.dialog.CompatWebView;
import webview.dialog.DismissListener;
import webview.dialog.ShowListener;

/**
 * Settings screen. Clicks arrive through SettingFragment_ViewBinding, and EventBus device events
 * drive the selected state of the connect icon. Each event handler also copies that state into
 * MyApplication.isDeviceConnected, which onViewCreated reads back.
 */
public class SettingFragment extends BaseFragment
{
    /**
     * The selected state of mConnect is the on-screen connection indicator, and the same view is
     * also a click target.
     */
    @BindView(R.id.iv_connect)
    public  ImageView mConnect;
    @BindView(R.id.help_feedback)
    public TextView mHelpFeedback;
    @BindView(R.id.ad_setting_bottom)
    public RemoteAdView mRemoteAd;

    /**
     * Each id here is also wired in SettingFragment_ViewBinding, so adding a row means adding a
     * case below and a listener there.
     */
    @OnClick({
            R.id.skip,
            R.id.feedback,
            R.id.cl_ac,
            R.id.iv_connect,
            R.id.share, R.id.privacy, R.id.more,
    })
    public void click(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_connect:
                showConnectPopup();
                break;
            case R.id.skip:
                Analytics.logEvent("premium_original", "setting");
                // Logs the premium entry with source "setting" before opening SubscribeActivity
                // with a "page" extra of 2.
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                intent.putExtra("page", 2);
                startActivity(intent);
                break;
            case R.id.share:
                Context       context        = getActivity();
                StringBuilder stringBuilder1 = new StringBuilder();
                stringBuilder1.append(getString(R.string.share_msg));
                stringBuilder1.append("\n\n");
                // The shared text is share_msg, two line breaks, the store details link and this
                // app's package name, so the link always names the installed package.
                String string = stringBuilder1.toString();
                try
                {
                    Intent  intent3 = new Intent("android.intent.action.SEND");
                    String  app     = string + "https://play.google.com/store/apps/details?id=";
                    intent3.setType("text/plain");
                    // The subject is the app label as resolved by the package manager.
                    intent3.putExtra("android.intent.extra.SUBJECT", context.getApplicationInfo().loadLabel(context.getPackageManager()));
                    intent3.putExtra("android.intent.extra.TEXT", app + context.getPackageName() + " \n\n");
                    context.startActivity(Intent.createChooser(intent3, "Share to"));
                    // Both the try and the catch end with break, so the switch is left whichever
                    // way the chooser call goes.
                    break;
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                    break;
                }
            case R.id.privacy:
                FragmentActivity activity = getActivity();
                // The same web view is handed to the show and dismiss listeners, so its handling
                // is tied to the dialog's lifetime.
                CompatWebView wv = new CompatWebView(activity) ;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.customView(wv, false);
                builder.positiveText(R.string.usoul_string_close);
                builder.showListener(new ShowListener(wv));
                builder.dismissListener(new DismissListener(wv));
                // With back-press and outside-touch cancelling both off, the positive close button
                // is the only way to dismiss the dialog.
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.canceledOnTouchOutside(false);
                MaterialDialog dialog = builder.build();
                // Colours are set after build() and before show(), so they override whatever the
                // dialog theme supplies.
                dialog.getActionButton(DialogAction.POSITIVE).setTextColor(Color.BLACK);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                dialog.show();
                break;

            case R.id.more:
                Context context55 = getActivity();
                try
                {
                    // The market: scheme needs a store app, and without one the
                    // ActivityNotFoundException branch shows the install-store toast.
                    context55.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:DemoDev")));
                }
                catch (ActivityNotFoundException exception) {
                    Toast.makeText(context55, R.string.install_google_play, Toast.LENGTH_LONG).show();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                }
                break;
            case R.id.cl_ac:
                // requireActivity() throws when the fragment is not attached, so the store link is
                // opened only while isAdded() holds.
                if (this.isAdded()) {
                    ConnectionHelper.openPlayStore(this.requireActivity(), "remoteac.air.conditioner.remote.control.ac", "100allremote_ads");
                }
                break;
            case R.id.feedback:
                Context activity1 = getActivity();
                String app_title = getString(R.string.app_name);
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.setData(Uri.parse("mailto:feedback@demodev.example"));
                PackageInfo packageInfo;
                StringBuilder sb = new StringBuilder();
                sb.append("DemoDev: ");
                sb.append(app_title);
                sb.append(",version:");
                try {
                    // The subject is a prefix, the app name, ",version:" and the versionCode; for
                    // example, app name "Remote" with versionCode 12 ends the subject in
                    // "Remote,version:12".
                    packageInfo = activity1.getPackageManager().getPackageInfo(activity1.getPackageName(), 16384);
                } catch (Exception e) {
                    e.printStackTrace();
                    packageInfo = null;
                }
                sb.append(packageInfo.versionCode);
                intent2.putExtra("android.intent.extra.SUBJECT", sb.toString());
                // The body starts with model and SDK level joined by '_', such as "X1_33" for
                // model "X1" on SDK 33, followed by CRLF and the feedback prompt.
                intent2.putExtra("android.intent.extra.TEXT", Build.MODEL + '_' + Build.VERSION.SDK_INT + "\r\nMy Feedback:");
                try {
                    // SENDTO with a mailto: URI resolves only to mail handlers, and any launch
                    // failure shows the no-email toast.
                    activity1.startActivity(intent2);
                } catch (Exception e2) {
                    Toast.makeText(activity1, R.string.usoul_string_email_not_install, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mHelpFeedback.setText(getString(R.string.help) + "&" + getString(R.string.feedback));
        // The first icon state comes from the static flag that the event handlers keep, not from a
        // fresh connection check.
        mConnect.setSelected(MyApplication.isDeviceConnected);
        // When an interstitial is due, the bottom ad is hidden and never requested from this view.
        if (!shouldShowInterstitial()) {
            loadWifiAd();
        } else {
            if (mRemoteAd != null)
                mRemoteAd.setVisibility(View.GONE);
        }
    }

    public final void loadWifiAd()
    {
        if (mRemoteAd != null) {

            // The ad becomes visible only through onAdLoaded, and a failed load leaves its
            // visibility as the layout set it.
            mRemoteAd.loadAd(requireActivity(), AdUnitIds.adSet1);
            mRemoteAd.setWifiNativeADListener(new RemoteAdView.RemoteAdListener() {
                @Override
                public void onAdLoaded() {
                    // unbind() in the binding class sets mRemoteAd to null, so a late load
                    // callback must check it.
                    if (mRemoteAd != null)
                        mRemoteAd.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailed() {
                }
            });

        }
    }

    /**
     * Delivered on the main thread because every branch touches mConnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(DeviceEvent event)
    {
        switch (event.brand)
        {
            // Type 2 devices are checked by connectToIp on the event's ip instead of through
            // DeviceManager.
            case "roku":
                ChannelFragment.remoteType = 2;
                if (connectToIp(event.ip)) {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                // Name and ip are saved so that onHiddenChanged and the wifi_state handler can
                // later re-check the saved ip.
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_name", event.name);
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", event.ip);
                // remoteTypeValue() is read after remoteType is assigned, so the saved type
                // matches the branch taken.
                AppHelper.putInt(MyApplication.appContext, "remote_type", remoteTypeValue());
                break;
            case "lg":
                if (DeviceManager.isConnected()) {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                // falls through: the device is then stored as type 3
            default:
                // Any brand not matched by another case is checked through DeviceManager.
                if (DeviceManager.isConnected()) {
                    mConnect.setSelected(true);
                    MyApplication.isDeviceConnected = true;
                } else {
                    mConnect.setSelected(false);
                    MyApplication.isDeviceConnected = false;
                }
                ChannelFragment.remoteType = 3;
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_name", event.name);
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", event.ip);
                AppHelper.putInt(MyApplication.appContext, "remote_type", remoteTypeValue());
                break;
            // Case order does not matter for a String switch, so "samsung" is matched here even
            // though it follows default.
            case "samsung":
                ChannelFragment.remoteType = 1;
                mConnect.setSelected(isConnected());
                MyApplication.isDeviceConnected = isConnected();
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_name", event.name);
                AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", event.ip);
                AppHelper.putInt(MyApplication.appContext, "remote_type", remoteTypeValue());
                break;
        }
    }

    private static int remoteTypeValue()
    {
        return ChannelFragment.remoteType;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(KeyValue event)
    {
        // A vip event hides the ad for the rest of this view's life, since nothing below makes it
        // visible again except a later successful load.
        if (event.key.equals("event_vip"))
        {
            if (mRemoteAd != null)
                mRemoteAd.setVisibility(View.GONE);
        }
        if (event.key.equals("wifi_state"))
        {
            // A "disconnected" value clears the icon but leaves MyApplication.isDeviceConnected
            // unchanged.
            if (event.value.equals("disconnected")) {
                // The icon is cleared without touching the static flag, so onViewCreated may still
                // show a stale connected state.
                mConnect.setSelected(false);
            } else {
                // Every non-disconnected wifi_state event requests a new ad and attaches a new
                // listener.
                if (!shouldShowInterstitial()) {
                    loadWifiAd();
                }
                String ip = AppHelper.getString(MyApplication.appContext, "now_activity_remote_ip", "");
                // && binds tighter than ||, so the last term is connectToIp(ip) && remoteType ==
                // 2, and connectToIp runs whenever the first two tests fail, even for type 1 or 3.
                // For example, type 1 with isConnected() false still calls connectToIp before the
                // type check rejects it.
                if ((ChannelFragment.remoteType == 3 && DeviceManager.isConnected())
                        || (ChannelFragment.remoteType == 1 && isConnected())
                        || connectToIp(ip) && ChannelFragment.remoteType == 2
                ) {
                    // The handler can run after unbind(), when mConnect has been set to null.
                    if (mConnect != null)
                        mConnect.setSelected(true);
                } else {
                    if (mConnect != null)
                    {
                        mConnect.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Runs when the fragment is shown or hidden by a transaction, and the icon is rebuilt only on
     * becoming visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Analytics.logEvent("setting_display");
            String str = AppHelper.getString(MyApplication.appContext, "now_activity_remote_ip", "");
            // The same type-and-check test as the wifi_state handler, repeated here against the
            // saved ip.
            if ((ChannelFragment.remoteType == 3 && DeviceManager.isConnected())
                    || (ChannelFragment.remoteType == 1 && isConnected())
                    || connectToIp(str) && ChannelFragment.remoteType == 2
            ) {
                mConnect.setSelected(true);
            } else {
                mConnect.setSelected(false);
            }

            // With no network the icon is cleared even if the test above selected it, but only
            // while the fragment is added.
            if (isAdded() && (!ConnectionHelper.isNetworkAvailable(MyApplication.appContext))) {
                mConnect.setSelected(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void googleEvent(Marker event)
    {
        // Any Marker event re-checks AndroidTvControl whatever remoteType holds, and it leaves
        // remoteType unchanged.
        if (AndroidTvControl.isConnected())
        {
            mConnect.setSelected(true);
            MyApplication.isDeviceConnected = true;
        }
        else {
            mConnect.setSelected(false);
            MyApplication.isDeviceConnected = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mRemoteAd is null once unbind() has run, so the ad is destroyed only if the binding is
        // still in place.
        if (mRemoteAd != null) {
            mRemoteAd.destroyAd();
        }
    }
}
