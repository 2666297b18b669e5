package common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;

import com.google.android.gms.ads.formats.NativeAdOptions;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import org.java_websocket.client.WebSocketClient;

import app.command.CommandTask;
import app.command.RequestType;
import enumutil.EnumIndex;
import roku.input.KeypressInput;
import roku.query.SearchQuery;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import java.util.List;
import java.util.Locale;

import ads.cache.AdEntry;
import ads.cache.AdLoader;
import ads.cache.NativeLoadCallback;
import app.device.DeviceManager;
import app.model.MediaBean;
import app.util.AppHelper;
import app.util.FailureConsumer;
import app.util.Listener;
import app.util.SuccessConsumer;
import permission.request.PermissionHelper;
import permission.source.ActivitySource;

/**
 * Static helpers shared by the screens: network and Wi-Fi state, sizes, window alpha, keyboard,
 * URL checks, time labels, the store listing, and the calls that reach the TV.
 */
public class ConnectionHelper {

    /** The photo, video or song now cast to the TV; null when nothing is. */
    public static MediaBean currentMedia;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Dims (0.5) or restores (1.0) the activity window behind a popup. */
    public static void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Looks like a web address (host with a domain), with or without a scheme. */
    public static boolean isCompleteUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static boolean isUrlWithScheme(String url) {
        String s = url.trim().toLowerCase(Locale.ROOT);
        return s.startsWith("http://") || s.startsWith("https://");
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    /** m:ss, or h:mm:ss from one hour, for a time in milliseconds. */
    public static String formatTime(long millis) {
        long s = millis / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Opens the store listing of packageName, tagging the visit with the referrer source if given. */
    public static void openPlayStore(Activity activity, String packageName, String referrer) {
        String query = "?id=" + packageName + (referrer == null ? "" : "&referrer=utm_source%3D" + referrer);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details" + query)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details" + query)));
        }
    }

    /**
     * Plays a video or song (a file on the phone, or a web address) on the connected TV. It is recorded as the
     * current media only when a TV got it.
     */
    public static void playMedia(Activity activity, MediaBean media, int mode) {
        // Turns on the position polling that CastControlActivity's power button turns off.
        DeviceManager.progressActive = true;
        if (DeviceManager.mediaPlayer != null) {
            currentMedia = media;
            DeviceManager.mediaPlayer.playMedia(mediaUrl(activity, media), media.mimeType, media.filename, "", "", false, LAUNCH_LISTENER);
        }
    }

    /** Shows photos.get(index) on the connected TV. */
    public static void castPhoto(Activity activity, List<MediaBean> photos, int index) {
        MediaBean photo = photos.get(index);
        if (DeviceManager.mediaPlayer != null) {
            currentMedia = photo;
            DeviceManager.mediaPlayer.displayImage(mediaUrl(activity, currentMedia), currentMedia.mimeType, currentMedia.filename, "", "", LAUNCH_LISTENER);
        }
    }

    /** The address the TV fetches the media from: a web address as it is, a file on the phone through MediaServer. */
    static String mediaUrl(Activity activity, MediaBean media) {
        if (isUrlWithScheme(media.filepath)) return media.filepath;
        try {
            return MediaServer.share(activity, media.filepath, media.mimeType);
        } catch (IOException e) {
            return media.filepath;
        }
    }

    /** Hands the TV's media session to DeviceManager, which then tracks play state and position. */
    static final MediaPlayer.LaunchListener LAUNCH_LISTENER = new MediaPlayer.LaunchListener() {
        @Override
        public void onSuccess(MediaPlayer.MediaLaunchObject object) {
            DeviceManager.setLaunchObject(object);
        }

        @Override
        public void onError(ServiceCommandError error) {
        }
    };

    /** Asks for permissions; listener hears onSuccess when all are granted, else onFailure. */
    public static void requestPermission(Activity activity, Listener listener, String... permissions) {
        PermissionHelper.factory.create(new ActivitySource(activity)).setPermissions(permissions)
                .setOnGranted(new SuccessConsumer(listener)).setOnDenied(new FailureConsumer(listener)).start();
    }

    /** Loads one native ad over the entry's unit chain (main, backup, fallback) into callback. */
    public static void loadNativeAd(Activity activity, AdEntry entry, NativeLoadCallback callback) {
        AdLoader.loadAdWithOptions(activity, AdLoader.pickAdUnitId(entry.adUnitId, entry.backupAdUnitId, entry.fallbackAdUnitId),
                entry.adUnitId, entry.backupAdUnitId, entry.fallbackAdUnitId, new NativeAdOptions.Builder().build(), 1, callback);
    }

    /** Runs task on the main thread after delayMillis. */
    public static void runDelayed(long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    // Roku (ECP) and Samsung members.

    /** Sends the Roku key with the 1-based index (1 Home ... 19 VolumeUp) to the TV at ip. */
    public static void sendKeyPress(String ip, int keyIndex) {
        KeypressInput keypress = new KeypressInput(toInputStream(ip), EnumIndex.KEYS[EnumIndex.indexOf(keyIndex)]);
        executeRequest(new SearchQuery(keypress, null), RequestType.keypress);
    }

    /** Runs a Roku request in the background; the answer is not used. */
    public static void executeRequest(SearchQuery request, RequestType type) {
        new CommandTask(request, null).execute(type);
    }

    /** Base URL of the Roku ECP service at ip. */
    public static String toInputStream(String ip) {
        return AppHelper.buildLocalUrl(ip);
    }

    /** Connects a wss:// socket, accepting the TV's self-signed certificate. */
    public static void connectSecure(WebSocketClient socket) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new X509ExtendedTrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) {
                }

                public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            socket.setSocketFactory(context.getSocketFactory());
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        socket.connect();
    }
}
