/*
 * Drives one TV at a time through a single shared instance. connect, setSecret and the key sends
 * are queued on one worker thread, so they run in call order. connect tries the remote port and
 * falls back to pairing, and setSecret then finishes the pairing and opens the remote port. Each
 * kept remote socket gets its own reader thread that answers the TV until the link ends. target
 * stops a repeat connect from restarting a link, and init and setListener must come before
 * connect, since open and answer use the context and every path calls the listener.
 */
package com.selmevik.remote.android.tv;

import android.content.Context;
import android.os.Build;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.Configuration;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.Options;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.OuterMessage;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.PairingRequest;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.Secret;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.Configure;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.DeviceInfo;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.KeyInject;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.PingResponse;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.RemoteMessage;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.SetActive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Remote for Android TV sets: a TLS link with a client certificate kept in the app's files, Polo pairing with
 * the PIN the TV shows (on port + 1), then the remote messages on the port given to connect. The work runs on
 * background threads, and the listener is called there.
 */
public final class AndroidTvControl {

    /**
     * onConnectionFailed covers a failed connect, a rejected PIN and a link the TV drops.
     */
    public interface ConnectionListener {
        void onPinRequested();

        void onConnected();

        void onConnectionFailed();
    }

    private static final AndroidTvControl INSTANCE = new AndroidTvControl();
    /**
     * Guards both the PKCS12 file and the key entry in it; changing it makes an existing file fail
     * to load in open.
     */
    private static final char[] KEY_PASSWORD = "androidtv".toCharArray();
    /**
     * Put in every pairing message by outer and required of every reply by read.
     */
    private static final int STATUS_OK = 200;
    private static Context context;

    /** TVs show self-signed certificates: the pairing, not a CA, ties this app to the TV. */
    private static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /**
     * One thread, so the connect, setSecret and key tasks never overlap and keep their order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(AndroidTvControl::daemon);
    private ConnectionListener listener;
    /**
     * Written by the worker and read by other threads, hence volatile; null means no such link.
     */
    private volatile SSLSocket pairingSocket;
    private volatile SSLSocket remoteSocket;
    /** "ip:port" of the TV being paired or connected; null when there is none. */
    private volatile String target;
    /**
     * Set by each connect task before any socket opens; open reads ip and port, and sets clientKey
     * for setSecret.
     */
    private String ip;
    private int port;
    private int protocolVersion;
    private RSAPublicKey clientKey;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static AndroidTvControl get() {
        return INSTANCE;
    }

    /**
     * True from the moment openRemote keeps a socket until disconnect or the reader clears it.
     */
    public static boolean isConnected() {
        return INSTANCE.remoteSocket != null;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the remote port; a TV that does not know this app's certificate yet is paired first. A connect to the TV
     * that is being paired or is connected starts nothing new.
     */
    public void connect(String ip, int port, boolean isNew) {
        // target is set on the caller's thread, so a second call made before the task runs already
        // returns early.
        String tv = ip + ":" + port;
        if (tv.equals(target)) return;
        disconnect();
        target = tv;
        worker.execute(() -> {
            // Closes again on the worker, because a task queued earlier may have opened sockets
            // after the caller's disconnect.
            closeSockets();
            this.ip = ip;
            this.port = port;
            // isNew picks protocol version 2, else 1; outer() puts it in every pairing message.
            protocolVersion = isNew ? 2 : 1;
            try {
                // A TV that keeps the remote link open is connected at once; otherwise pairing
                // starts and the task ends waiting for setSecret.
                if (!openRemote()) startPairing();
            } catch (Exception e) {
                disconnect();
                listener.onConnectionFailed();
            }
        });
    }

    /**
     * Answers the PIN (6 hex digits): its first byte must match the secret's first byte, the rest is the nonce. With no
     * pairing pending it does nothing, so a live link stays.
     */
    public void setSecret(String pin) {
        worker.execute(() -> {
            SSLSocket socket = pairingSocket;
            if (socket == null) return;
            try {
                byte[] code = new byte[3];
                // Each two characters become one byte: "A1B2C3" gives code {0xA1, 0xB2, 0xC3}, so
                // 0xA1 is checked against the hash and 0xB2 0xC3 are the nonce. A PIN shorter than
                // six characters throws here and goes to the failure path.
                for (int i = 0; i < 3; i++) code[i] = (byte) Integer.parseInt(pin.substring(2 * i, 2 * i + 2), 16);
                // The TV's key comes from the certificate it showed on this socket; clientKey was
                // set by open for the same connect.
                RSAPublicKey serverKey = (RSAPublicKey) socket.getSession().getPeerCertificates()[0].getPublicKey();
                byte[] secret = poloSecret(clientKey, serverKey, Arrays.copyOfRange(code, 1, 3));
                // A mismatch fails before anything is sent, and the catch below ends the pairing,
                // so trying again needs a new connect.
                if (secret[0] != code[0]) throw new IOException("wrong PIN");
                send(socket, outer().setSecret(Secret.newBuilder().setSecret(ByteString.copyFrom(secret))).build());
                if (!read(socket).hasSecretAck()) throw new IOException("secret refused");
                // After the ack the remote port should accept this certificate; if it still closes
                // at once, the pairing counts as failed.
                close(socket);
                pairingSocket = null;
                if (!openRemote()) throw new IOException("not paired");
            } catch (Exception e) {
                disconnect();
                listener.onConnectionFailed();
            }
        });
    }

    public void sendKeyPress(int androidKeyCode) {
        // The socket is taken on the caller's thread: a key sent after disconnect is dropped,
        // while one queued before still goes to that socket.
        SSLSocket socket = remoteSocket;
        if (socket == null) return;
        worker.execute(() -> {
            try {
                send(socket, RemoteMessage.newBuilder().setKeyInject(KeyInject.newBuilder().setKeyCode(androidKeyCode).setDirection(3)).build());
            } catch (IOException e) {
                close(socket); // the reader then reports the lost link
            }
        });
    }

    public void disconnect() {
        target = null;
        closeSockets();
    }

    /** Closes the sockets of the last connect, which may still be publishing them from the worker. */
    private void closeSockets() {
        SSLSocket pairing = pairingSocket, remote = remoteSocket;
        // Fields are cleared before closing, so readRemote sees remoteSocket is no longer its
        // socket and does not report a failure.
        pairingSocket = remoteSocket = null;
        close(pairing);
        close(remote);
    }

    private void startPairing() throws Exception {
        // Published at once so setSecret and closeSockets can find it while pairing goes on.
        SSLSocket socket = pairingSocket = open(port + 1);
        send(socket, outer().setPairingRequest(PairingRequest.newBuilder().setServiceName("atvremote").setClientName(Build.MODEL)).build());
        // Each reply only has to carry status 200, or read throws; its content is not used.
        read(socket);
        // Six hexadecimal symbols are the three bytes that setSecret parses from the PIN.
        Options.Encoding hex = Options.Encoding.newBuilder().setType(Options.Encoding.EncodingType.ENCODING_TYPE_HEXADECIMAL_VALUE).setSymbolLength(6).build();
        send(socket, outer().setOptions(Options.newBuilder().addInputEncodings(hex).setPreferredRole(1)).build());
        read(socket);
        send(socket, outer().setConfiguration(Configuration.newBuilder().setEncoding(hex).setClientRole(1)).build());
        read(socket);
        // The task ends here with the socket left open for setSecret.
        listener.onPinRequested();
    }

    /** False when the TV closes the link at once, as it does for a certificate it has not paired. */
    private boolean openRemote() throws Exception {
        SSLSocket socket = open(port);
        RemoteMessage first = null;
        try {
            // An IOException on the first read counts the same as end of stream: not paired.
            first = RemoteMessage.parseDelimitedFrom(socket.getInputStream());
        } catch (IOException ignored) {
        }
        if (first == null) {
            close(socket);
            return false;
        }
        // Kept before answering, so if answer throws, connect's catch still finds and closes it
        // through disconnect.
        remoteSocket = socket;
        answer(socket, first);
        // The reader runs outside the worker, so key sends keep working while it blocks.
        daemon(() -> readRemote(socket)).start();
        listener.onConnected();
        return true;
    }

    private void readRemote(SSLSocket socket) {
        try {
            RemoteMessage message;
            while ((message = RemoteMessage.parseDelimitedFrom(socket.getInputStream())) != null) answer(socket, message);
        } catch (IOException ignored) {
        }
        close(socket);
        if (remoteSocket == socket) { // not closed by disconnect(): the TV went away
            remoteSocket = null;
            target = null;
            listener.onConnectionFailed();
        }
    }

    /**
     * Answers Configure with this device's model, maker and package, SetActive and Configure with
     * fixed values, and a ping with its own val1; other messages get no reply.
     */
    private void answer(SSLSocket socket, RemoteMessage message) throws IOException {
        RemoteMessage.Builder reply = RemoteMessage.newBuilder();
        if (message.hasConfigure()) {
            reply.setConfigure(Configure.newBuilder().setCode(622).setDeviceInfo(DeviceInfo.newBuilder().setModel(Build.MODEL)
                    .setVendor(Build.MANUFACTURER).setUnknown1(1).setUnknown2("1").setPackageName(context.getPackageName()).setAppVersion("1.0.0")));
        } else if (message.hasSetActive()) {
            reply.setSetActive(SetActive.newBuilder().setActive(622));
        } else if (message.hasPingRequest()) {
            reply.setPingResponse(PingResponse.newBuilder().setVal1(message.getPingRequest().getVal1()));
        } else {
            return;
        }
        send(socket, reply.build());
    }

    /**
     * A fresh builder each call, carrying the version chosen by connect and status 200.
     */
    private OuterMessage.Builder outer() {
        return OuterMessage.newBuilder().setProtocolVersion(protocolVersion).setStatus(STATUS_OK);
    }

    private static OuterMessage read(SSLSocket socket) throws IOException {
        OuterMessage message = OuterMessage.parseDelimitedFrom(socket.getInputStream());
        if (message == null || message.getStatus() != STATUS_OK) throw new IOException("pairing refused");
        return message;
    }

    private static void send(SSLSocket socket, MessageLite message) throws IOException {
        // Locked on the socket because the worker and the reader both write to the remote socket,
        // and interleaved bytes would break the length-delimited stream.
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            message.writeDelimitedTo(out);
            out.flush();
        }
    }

    /** SHA-256 over the client's and then the TV's RSA modulus and exponent, then the PIN's nonce bytes. */
    private static byte[] poloSecret(RSAPublicKey client, RSAPublicKey server, byte[] nonce) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (BigInteger n : new BigInteger[]{client.getModulus(), client.getPublicExponent(), server.getModulus(), server.getPublicExponent()}) {
            byte[] bytes = n.toByteArray();
            // toByteArray adds a leading zero when the top bit is set; skipping it hashes the bare
            // magnitude. A 2048-bit modulus gives 257 bytes starting with 0, of which 256 are
            // hashed, while an exponent of 65537 gives 01 00 01, all hashed.
            int sign = bytes[0] == 0 ? 1 : 0;
            digest.update(bytes, sign, bytes.length - sign);
        }
        digest.update(nonce);
        return digest.digest();
    }

    /** A TLS socket to the TV with this app's key pair, made once and kept in the app's files. */
    private SSLSocket open(int port) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        File file = new File(context.getFilesDir(), "androidtv_remote.p12");
        // The key pair is made on the first open only; later opens reuse the file, so the TV sees
        // the same certificate it paired. Without the file a new pair is made and pairing is
        // needed again.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, KEY_PASSWORD);
            }
        } else {
            store.load(null, null);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            store.setKeyEntry("remote", pair.getPrivate(), KEY_PASSWORD, new Certificate[]{selfSigned(pair)});
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, KEY_PASSWORD);
            }
        }
        // Set on every open, so setSecret has the key of the certificate just offered.
        clientKey = (RSAPublicKey) store.getCertificate("remote").getPublicKey();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, KEY_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        // A null random source lets the platform choose its default.
        tls.init(keys.getKeyManagers(), new TrustManager[]{TRUST_ALL}, null);
        SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket();
        // Waits up to 5 seconds to connect; the TLS handshake runs on the first read or write.
        socket.connect(new InetSocketAddress(ip, port), 5000);
        return socket;
    }

    /** A self-signed X.509 certificate (CN=atvremote), DER-encoded by hand. */
    private static Certificate selfSigned(KeyPair pair) throws Exception {
        byte[] algorithm = der(0x30, der(0x06, new byte[]{0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 11}), new byte[]{5, 0});
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[]{0x55, 4, 3}), der(0x0c, "atvremote".getBytes()))));
        byte[] validity = der(0x30, der(0x17, "240101000000Z".getBytes()), der(0x18, "20991231235959Z".getBytes()));
        // The signed part: a serial taken from the current time, the algorithm entry, the same
        // name as issuer and subject, the fixed validity, and the public key in its standard
        // encoding.
        byte[] tbs = der(0x30, der(0x02, BigInteger.valueOf(System.currentTimeMillis()).toByteArray()), algorithm, name, validity, name,
                pair.getPublic().getEncoded());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        signature.update(tbs);
        // The signature goes into a BIT STRING, whose leading zero byte says no bits are unused.
        byte[] signed = signature.sign(), bits = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bits, 1, signed.length);
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der(0x30, tbs, algorithm, der(0x03, bits))));
    }

    /**
     * Writes the tag, then the length: under 128 as one byte, 128 to 255 as 0x81 and the byte,
     * from 256 as 0x82 and two bytes. A 300-byte body gives 0x82 0x01 0x2C.
     */
    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (byte[] part : parts) body.write(part, 0, part.length);
        int length = body.size();
        out.write(tag);
        if (length >= 256) out.write(0x82);
        else if (length >= 128) out.write(0x81);
        if (length >= 256) out.write(length >> 8);
        out.write(length);
        out.write(body.toByteArray(), 0, length);
        return out.toByteArray();
    }

    private static void close(SSLSocket socket) {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }

    private static Thread daemon(Runnable task) {
        // Names each thread androidtv and marks it daemon; used both for the worker's thread and
        // for each reader.
        Thread thread = new Thread(task, "androidtv");
        thread.setDaemon(true);
        return thread;
    }
}
