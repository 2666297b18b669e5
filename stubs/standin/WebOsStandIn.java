// Stand-in LG webOS TV inside the Connect SDK stand-in (stubs/com/connectsdk): a TV held in memory whose capabilities
// act on the static state below (keys, text, volume, mute, channel, input, 3D, running app, power, pointer, media),
// which a run or a test reads; reset() puts it back. Replies come on the main looper. Media is fetched from the
// address given (as a TV does) before it plays or shows; what was fetched stays readable.
package standin;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.core.ProgramList;
import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebOsStandIn implements KeyControl, VolumeControl, TVControl, ExternalInputControl, Launcher,
        MouseControl, TextInputControl, PowerControl, MediaControl, MediaPlayer {
    public static final List<String> CAPABILITIES = Arrays.asList(Up, Down, Left, Right, OK, Back, Home,
            "VolumeControl.Volume.Up", "VolumeControl.Volume.Down", "VolumeControl.Mute.Set", Channel_Up, Channel_Down,
            "TVControl.Channel.List", "TVControl.Program.List", "TVControl.3D.Set", "ExternalInputControl.List", Set,
            "Launcher.App.List", "Launcher.RunningApp.Subscribe", "Launcher.Netflix", "Launcher.Netflix.Params",
            "Launcher.YouTube", "Launcher.YouTube.Params", "Launcher.AppStore", Subscribe, Off, On, FastForward, Rewind,
            Seek);
    /** Channels: number, name. */
    public static final String[][] CHANNELS = {{"1", "BBC One"}, {"2", "BBC Two"}, {"3", "ITV"}, {"4", "Channel 4"}};
    /** Installed apps: id, name. */
    public static final String[][] APPS = {{"netflix", "Netflix"}, {"youtube.leanback.v4", "YouTube"},
            {"com.webos.app.discovery", "LG Content Store"}, {"amazon", "Prime Video"}, {"com.webos.app.browser", "Web Browser"}};
    public static final String[] INPUTS = {"HDMI_1", "HDMI_2", "HDMI_3", "AV_1"};
    /** Length given to any media the TV plays. */
    public static final long MEDIA_DURATION = 180_000;

    /** False makes connect() fail. */
    public static boolean reachable;
    /** Keys received in order: UP, DOWN, LEFT, RIGHT, OK, BACK, HOME and the KeyCode names (NUM_0, ENTER...). */
    public static final List<String> keys = new CopyOnWriteArrayList<>();
    /** Text typed into the TV's text field. */
    public static final StringBuilder text = new StringBuilder();
    public static int volume, clicks;
    public static boolean mute, threeD, power, mouseConnected;
    /** Index into CHANNELS. */
    public static int channel;
    public static String input;
    /** Id of the app in front, null on the home screen; appStoreItem is the id last asked of the store. */
    public static String runningApp, appStoreItem;
    /** Sums of the pointer moves and scrolls. */
    public static double mouseX, mouseY, scrollX, scrollY;
    /** Address of the media shown, its play state and where it was at mediaClock (SystemClock.uptimeMillis). */
    public static String mediaUrl;
    /** What the TV fetched from the last media address (null when it could not) and its Content-Type. */
    public static byte[] fetched;
    public static String fetchedType;
    public static PlayStateStatus playState;
    static long mediaPosition, mediaClock;
    static final List<ResponseListener<Object>> appListeners = new CopyOnWriteArrayList<>();
    static final List<PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();

    static {
        reset();
    }

    public static void reset() {
        reachable = power = true;
        keys.clear();
        text.setLength(0);
        volume = 10;
        clicks = channel = 0;
        mute = threeD = mouseConnected = false;
        input = INPUTS[0];
        runningApp = appStoreItem = mediaUrl = fetchedType = null;
        fetched = null;
        mouseX = mouseY = scrollX = scrollY = 0;
        playState = PlayStateStatus.Finished;
        mediaPosition = mediaClock = 0;
        appListeners.clear();
        playStateListeners.clear();
    }

    /** Where the media is now; reaching its end finishes it. */
    public static long position() {
        if (playState != PlayStateStatus.Playing) return mediaPosition;
        long position = mediaPosition + SystemClock.uptimeMillis() - mediaClock;
        // Every media lasts MEDIA_DURATION, whatever was fetched: played from 170000 ms, 15000 ms
        // later this gives 180000 and sets Finished.
        if (position >= MEDIA_DURATION) setPlayState(PlayStateStatus.Finished, MEDIA_DURATION);
        return Math.min(position, MEDIA_DURATION);
    }

    static void setPlayState(PlayStateStatus state, long position) {
        mediaPosition = Math.max(0, Math.min(position, MEDIA_DURATION));
        mediaClock = SystemClock.uptimeMillis();
        if (state == playState) return;
        playState = state;
        for (PlayStateListener listener : playStateListeners) reply(listener, state);
    }

    static <T> void reply(ResponseListener<T> listener, T value) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(value));
    }

    static void key(String name, ResponseListener<Object> listener) {
        keys.add(name);
        reply(listener, null);
    }

    static void launch(String appId, ResponseListener<Object> listener) {
        setRunningApp(appId);
        reply(listener, new LaunchSession(closed -> {
            if (appId.equals(runningApp)) setRunningApp(null);
            reply(closed, null);
        }));
    }

    static void setRunningApp(String appId) {
        runningApp = appId;
        for (ResponseListener<Object> listener : appListeners) reply(listener, appInfo(appId));
    }

    static AppInfo appInfo(String appId) {
        for (String[] app : APPS) if (app[0].equals(appId)) return new AppInfo(app[0], app[1]);
        return null;
    }

    @Override public void up(ResponseListener<Object> l) { key("UP", l); }
    @Override public void down(ResponseListener<Object> l) { key("DOWN", l); }
    @Override public void left(ResponseListener<Object> l) { key("LEFT", l); }
    @Override public void right(ResponseListener<Object> l) { key("RIGHT", l); }
    @Override public void ok(ResponseListener<Object> l) { key("OK", l); }
    @Override public void back(ResponseListener<Object> l) { key("BACK", l); }
    @Override public void home(ResponseListener<Object> l) { key("HOME", l); }
    @Override public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> l) { key(keyCode.name(), l); }

    @Override
    public void volumeUp(ResponseListener<Object> l) {
        volume = Math.min(100, volume + 1);
        reply(l, null);
    }

    @Override
    public void volumeDown(ResponseListener<Object> l) {
        volume = Math.max(0, volume - 1);
        reply(l, null);
    }

    @Override
    public void setMute(boolean mute, ResponseListener<Object> l) {
        WebOsStandIn.mute = mute;
        reply(l, null);
    }

    @Override
    public void channelUp(ResponseListener<Object> l) {
        channel = (channel + 1) % CHANNELS.length;
        reply(l, null);
    }

    @Override
    public void channelDown(ResponseListener<Object> l) {
        channel = (channel + CHANNELS.length - 1) % CHANNELS.length;
        reply(l, null);
    }

    @Override
    public void setChannel(ChannelInfo info, ResponseListener<Object> l) {
        for (int i = 0; i < CHANNELS.length; i++) if (CHANNELS[i][0].equals(info.number)) channel = i;
        reply(l, null);
    }

    @Override
    public void getChannelList(ChannelListListener l) {
        List<ChannelInfo> list = new ArrayList<>();
        for (String[] c : CHANNELS) list.add(new ChannelInfo(c[0], c[1]));
        reply(l, list);
    }

    @Override
    public void getProgramList(ProgramListListener l) {
        // Only the current channel is given, with no programmes, unlike a webOS TV, which sends
        // the channel's schedule.
        reply(l, new ProgramList(new ChannelInfo(CHANNELS[channel][0], CHANNELS[channel][1])));
    }

    @Override
    public void set3DEnabled(boolean enabled, ResponseListener<Object> l) {
        threeD = enabled;
        reply(l, null);
    }

    @Override
    public void getExternalInputList(ExternalInputListListener l) {
        List<ExternalInputInfo> list = new ArrayList<>();
        for (String id : INPUTS) {
            ExternalInputInfo info = new ExternalInputInfo();
            info.setId(id);
            list.add(info);
        }
        reply(l, list);
    }

    @Override
    public void setExternalInput(ExternalInputInfo info, ResponseListener<Object> l) {
        if (Arrays.asList(INPUTS).contains(info.getId())) input = info.getId();
        reply(l, null);
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener l) {
        appStoreItem = appId;
        // The store opens on its front page with appId only recorded in appStoreItem, where a TV
        // opens that app's page.
        launch("com.webos.app.discovery", l);
    }

    @Override
    public void launchNetflix(String contentId, AppLaunchListener l) {
        // contentId is ignored, so Netflix opens without the title a TV would start from it.
        launch("netflix", l);
    }

    @Override
    public void launchYouTube(String contentId, AppLaunchListener l) {
        // contentId is ignored; a TV opens YouTube on that video.
        launch("youtube.leanback.v4", l);
    }

    @Override
    public ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener l) {
        appListeners.add(l);
        reply(l, appInfo(runningApp));
        return () -> appListeners.remove(l);
    }

    @Override
    public void getAppList(AppListListener l) {
        List<AppInfo> list = new ArrayList<>();
        for (String[] app : APPS) list.add(new AppInfo(app[0], app[1]));
        reply(l, list);
    }

    @Override public void connectMouse() { mouseConnected = true; }
    @Override public void disconnectMouse() { mouseConnected = false; }

    @Override
    public void move(double dx, double dy) {
        mouseX += dx;
        mouseY += dy;
    }

    @Override public void click() { clicks++; }

    @Override
    public void scroll(double dx, double dy) {
        scrollX += dx;
        scrollY += dy;
    }

    @Override
    public void sendText(String typed) {
        text.append(typed);
    }

    @Override
    public void sendDelete() {
        if (text.length() > 0) text.setLength(text.length() - 1);
    }

    @Override
    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener l) {
        // A single fixed status is sent once and the subscription returned removes nothing, while
        // a TV reports each change of its keyboard.
        reply(l, new TextInputStatusInfo(true, false, TextInputStatusInfo.TextInputType.DEFAULT));
        return () -> { };
    }

    @Override
    public void powerOff(ResponseListener<Object> l) {
        power = false;
        reply(l, null);
    }

    @Override
    public void powerOn(ResponseListener<Object> l) {
        power = true;
        reply(l, null);
    }

    @Override
    public void play(ResponseListener<Object> l) {
        if (mediaUrl != null) setPlayState(PlayStateStatus.Playing, position());
        reply(l, null);
    }

    @Override
    public void pause(ResponseListener<Object> l) {
        if (mediaUrl != null) setPlayState(PlayStateStatus.Paused, position());
        reply(l, null);
    }

    @Override
    public void rewind(ResponseListener<Object> l) {
        // Rewind and fast forward jump 10 s from position() and keep playing or paused, instead of
        // the faster scan a TV's player runs.
        seek(position() - 10_000, l);
    }

    @Override
    public void fastForward(ResponseListener<Object> l) {
        seek(position() + 10_000, l);
    }

    @Override
    public void seek(long position, ResponseListener<Object> l) {
        if (mediaUrl != null) setPlayState(position >= MEDIA_DURATION ? PlayStateStatus.Finished
                : playState == PlayStateStatus.Paused ? PlayStateStatus.Paused : PlayStateStatus.Playing, position);
        reply(l, null);
    }

    @Override
    public void getPosition(PositionListener l) {
        reply(l, position());
    }

    @Override
    public void getDuration(DurationListener l) {
        // Any media reports the fixed MEDIA_DURATION, not its own length.
        reply(l, mediaUrl == null ? 0 : MEDIA_DURATION);
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener l) {
        playStateListeners.add(l);
        reply(l, playState);
        return () -> playStateListeners.remove(l);
    }

    @Override
    public void displayImage(String url, String mimeType, String title, String description, String iconSrc, LaunchListener l) {
        // Every image waits as Paused media of MEDIA_DURATION, so play() runs its clock; mimeType,
        // title, description and iconSrc are not used.
        show(url, PlayStateStatus.Paused, l);
    }

    @Override
    public void playMedia(String url, String mimeType, String title, String description, String iconSrc, boolean shouldLoop, LaunchListener l) {
        // shouldLoop and mimeType are ignored: at MEDIA_DURATION the media finishes instead of
        // starting over.
        show(url, PlayStateStatus.Playing, l);
    }

    /** As a TV does, fetches the address first (off the main thread); only what it got is shown or played. */
    void show(String url, PlayStateStatus state, LaunchListener l) {
        new Thread(() -> {
            byte[] body = null;
            String type = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                // Any status but 200 counts as not fetched, including an http-to-https redirect,
                // which HttpURLConnection does not follow.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    type = connection.getContentType();
                    try (InputStream in = connection.getInputStream()) {
                        // The whole body is read into memory before anything plays, where a TV
                        // streams it.
                        body = in.readAllBytes();
                    }
                }
                connection.disconnect();
            } catch (IOException | RuntimeException ignored) {
                // not an address the TV can fetch
            }
            byte[] got = body;
            String gotType = type;
            new Handler(Looper.getMainLooper()).post(() -> shown(url, got, gotType, state, l));
        }, "webos-standin-fetch").start();
    }

    void shown(String url, byte[] body, String type, PlayStateStatus state, LaunchListener l) {
        fetched = body;
        fetchedType = type;
        if (body == null) {
            mediaUrl = null;
            setPlayState(PlayStateStatus.Finished, 0);
            if (l != null) l.onError(new ServiceCommandError("Cannot fetch " + url));
            return;
        }
        mediaUrl = url;
        setPlayState(state, 0);
        LaunchSession session = new LaunchSession(closed -> {
            if (url.equals(mediaUrl)) {
                mediaUrl = null;
                setPlayState(PlayStateStatus.Finished, 0);
            }
            reply(closed, null);
        });
        reply(l, new MediaPlayer.MediaLaunchObject(session, this));
    }
}
