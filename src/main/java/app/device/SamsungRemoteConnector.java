/*
 * Opens a WebSocket remote-control channel to a TV. connect closes any earlier static socket and
 * tries plain ws on port 8001; on the first socket error the client retries once with wss on port
 * 8002, connecting through ConnectionHelper.connectSecure. Both URLs end in a channel path whose
 * name parameter is a Base64 label built from the phone model. When the TV replies with an
 * "ms.channel.connect" event, a "samsung" DeviceEvent carrying the stored IP is posted on
 * EventBus.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import common.util.ConnectionHelper;
import app.model.DeviceEvent;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class SamsungRemoteConnector {
    /**
     * Static, so every connector instance shares one socket; connect closes it before opening a
     * new one.
     */
    public static WebSocketClient socket;
    /**
     * connect resets this, and onError sets it before retrying, so each connect call makes at most
     * two attempts: one plain and one secure.
     */
    public boolean fallbackTried = false;
    public String deviceIp;

    /**
     * An empty IP or URL returns without creating a socket, so the static field keeps its previous
     * value.
     */
    public final synchronized void connectSocket(@NonNull String deviceIp, @NonNull String connectionStr) {
        if (deviceIp.isEmpty() || connectionStr.isEmpty()) return;
        try {
            socket = new WebSocketClient(new URI(connectionStr)) {
                @Override
                public void onOpen(ServerHandshake handShakeData) {
                }

                @Override
                public void onMessage(String message) {
                    try {
                        JSONObject json = new JSONObject(message);
                        // getString throws JSONException when "event" is missing; the catch
                        // handles that and the message is dropped.
                        String event = json.getString("event");
                        if (!TextUtils.isEmpty(event) && event.equals("ms.channel.connect")) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent("samsung", "", SamsungRemoteConnector.this.deviceIp));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                }

                @Override
                public void onError(Exception ex) {
                    try {
                        if (!fallbackTried) {
                            // Retry once over the secure port
                            String nameParam = buildNameParam();
                            String url = "wss://" + deviceIp + ":8002/api/v2/" + nameParam;
                            fallbackTried = true;
                            SamsungRemoteConnector.this.connectSocket(deviceIp, url);
                        }
                    } catch (NullPointerException e) {
                        e.getMessage();
                    }
                }
            };

            if (socket != null) {
                try {
                    if (!socket.isOpen()) {
                        // The scheme selects the connect path: "wss" goes through
                        // ConnectionHelper.connectSecure, and anything else uses the plain
                        // connect, which starts the handshake without waiting for it.
                        String scheme = socket.getURI().getScheme();
                        if (scheme != null && scheme.contains("wss")) {
                            ConnectionHelper.connectSecure(socket);
                        } else {
                            socket.connect();
                        }
                    }
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * For a phone model "X1", the label "New Samsung Remote:X1" is Base64-encoded with NO_WRAP so
     * that no line break ends up in the URL query.
     */
    public final String buildNameParam() {
        String name = "New Samsung Remote:" + Build.MODEL;
        String nameParam = Base64.encodeToString(name.getBytes(), Base64.NO_WRAP);
        return "channels/samsung.remote.control?name=" + nameParam;
    }

    /**
     * The IP is stored before the empty check, so a null or empty IP still overwrites deviceIp and
     * then opens nothing.
     */
    public synchronized void connect(String deviceIp) {
        this.deviceIp = deviceIp;
        if (deviceIp == null || deviceIp.isEmpty()) {
            return;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        fallbackTried = false;
        String url = "ws://" + deviceIp + ":8001/api/v2/" + buildNameParam();
        connectSocket(deviceIp, url);
    }
}
