// Stand-in Samsung TV at its address (TvAddresses) for runs and tests: the remote-control WebSocket channel on port
// 8001 (ws) and 8002 (wss, with a self-signed key made by keytool at start). It greets each client on the channel
// path with the "ms.channel.connect" event, keeps the KEY_... names of the "ms.remote.control" frames it receives,
// and leaves the socket open.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

public final class SamsungStandIn {
    public static final int PORT = 8001, SECURE_PORT = 8002;
    public static final String PATH = "/api/v2/channels/samsung.remote.control";
    /** KEY_... commands received, in order. */
    public static final List<String> keys = new CopyOnWriteArrayList<>();
    static Channel plain, secure;

    public static synchronized void start() {
        if (plain != null) return;
        try {
            plain = new Channel(PORT);
            secure = new Channel(SECURE_PORT);
            secure.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(sslContext()));
            plain.start();
            secure.start();
            plain.started.await(10, TimeUnit.SECONDS);
            secure.started.await(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException("Samsung stand-in did not start", e);
        }
    }

    public static synchronized void stop() throws InterruptedException {
        if (plain == null) return;
        plain.stop(1000);
        secure.stop(1000);
        plain = secure = null;
    }

    /** A fresh self-signed RSA key for the wss port. */
    static SSLContext sslContext() throws Exception {
        File store = File.createTempFile("samsung-standin", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] password = "standin".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "tv", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=Samsung Stand-in",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** The remote-control channel on one port. */
    static final class Channel extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Channel(int port) {
            super(new InetSocketAddress(TvAddresses.of(TvAddresses.SAMSUNG), port));
            setReuseAddr(true);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (!handshake.getResourceDescriptor().startsWith(PATH)) {
                conn.close(1008, "unknown channel");
                return;
            }
            // The connect event goes out at once, with no token and no prompt, and the client's
            // name and token in the query are not looked at; a Samsung TV asks the user to allow a
            // new client on the secure port and sends a token in this event.
            conn.send("{\"event\":\"ms.channel.connect\",\"data\":{\"id\":\"stand-in\",\"clients\":[]}}");
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            try {
                JSONObject frame = new JSONObject(message);
                if ("ms.remote.control".equals(frame.optString("method"))) {
                    keys.add(frame.getJSONObject("params").getString("DataOfCmd"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
            if (conn == null) started.countDown();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
