// Stand-in Android TV at its address (TvAddresses) for runs and tests: TLS servers with their own certificate (made
// by the JDK's keytool) on 6467 for Polo pairing (prints a PIN, checks the secret built from it) and on 6466 for the
// remote (configure, set active, a ping; only certificates it paired), keeping the key codes it receives.
package standin;

import com.google.protobuf.ByteString;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.ConfigurationAck;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.OuterMessage;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.PairingRequestAck;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.SecretAck;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.Configure;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.DeviceInfo;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.PingRequest;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.RemoteMessage;
import com.selmevik.remote.android.tv.polo.wire.protobuf.RemoteProto.SetActive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class AndroidTvStandIn {
    /** The port discovery reports (remote messages); pairing is on the next one. */
    public static final int PORT = 6466;
    /** Android key codes received, in order. */
    public static final List<Integer> keys = new CopyOnWriteArrayList<>();
    /** The PIN shown for the last pairing. */
    public static volatile String pin;
    static final Set<BigInteger> paired = ConcurrentHashMap.newKeySet();
    static boolean started;

    interface Session {
        void run(SSLSocket socket) throws Exception;
    }

    public static synchronized void start() {
        if (started) return;
        try {
            char[] password = "standin".toCharArray();
            File file = new File(System.getProperty("java.io.tmpdir"), "androidtv-standin-" + System.nanoTime() + ".p12");
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                    "-keysize", "2048", "-alias", "tv", "-dname", "CN=AndroidTV2", "-validity", "3650", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", "standin").redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, password);
            }
            file.delete();
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), new TrustManager[]{new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            serve(tls, PORT + 1, AndroidTvStandIn::pair);
            serve(tls, PORT, AndroidTvStandIn::remote);
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("Android TV stand-in did not start", e);
        }
    }

    static void serve(SSLContext tls, int port, Session session) throws IOException {
        SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName(TvAddresses.of(TvAddresses.ANDROID_TV)));
        server.setNeedClientAuth(true);
        daemon(() -> {
            try {
                while (true) {
                    SSLSocket socket = (SSLSocket) server.accept();
                    daemon(() -> {
                        try (SSLSocket s = socket) {
                            session.run(s);
                        } catch (Exception ignored) {
                        }
                    });
                }
            } catch (IOException ignored) {
            }
        });
    }

    static void pair(SSLSocket socket) throws Exception {
        SSLSession session = socket.getSession();
        RSAPublicKey client = (RSAPublicKey) session.getPeerCertificates()[0].getPublicKey();
        RSAPublicKey server = (RSAPublicKey) session.getLocalCertificates()[0].getPublicKey();
        byte[] secret = null;
        OuterMessage message;
        while ((message = OuterMessage.parseDelimitedFrom(socket.getInputStream())) != null) {
            OuterMessage.Builder reply = OuterMessage.newBuilder().setProtocolVersion(message.getProtocolVersion()).setStatus(200);
            if (message.hasPairingRequest()) {
                reply.setPairingRequestAck(PairingRequestAck.newBuilder().setServerName("AndroidTV2"));
            } else if (message.hasOptions()) {
                reply.setOptions(message.getOptions());
            } else if (message.hasConfiguration()) {
                byte[] nonce = new byte[2];
                new SecureRandom().nextBytes(nonce);
                secret = secret(client, server, nonce);
                // A real TV shows this six-hex-digit code on its screen; here it is printed and
                // kept in pin for a test to read.
                pin = String.format("%02X%02X%02X", secret[0], nonce[0], nonce[1]);
                System.out.println("Android TV stand-in: pairing PIN " + pin);
                reply.setConfigurationAck(ConfigurationAck.newBuilder());
            } else if (message.hasSecret() && Arrays.equals(secret, message.getSecret().getSecret().toByteArray())) {
                paired.add(client.getModulus());
                reply.setSecretAck(SecretAck.newBuilder().setSecret(ByteString.copyFrom(secret)));
            } else {
                reply.setStatus(402); // bad secret
            }
            reply.build().writeDelimitedTo(socket.getOutputStream());
        }
    }

    static void remote(SSLSocket socket) throws Exception {
        RSAPublicKey client = (RSAPublicKey) socket.getSession().getPeerCertificates()[0].getPublicKey();
        if (!paired.contains(client.getModulus())) return; // closed: not paired
        OutputStream out = socket.getOutputStream();
        RemoteMessage.newBuilder().setConfigure(Configure.newBuilder().setCode(622).setDeviceInfo(DeviceInfo.newBuilder().setModel("AndroidTV2")
                .setVendor("stand-in").setUnknown1(1).setUnknown2("1").setPackageName("standin").setAppVersion("1"))).build().writeDelimitedTo(out);
        RemoteMessage message;
        while ((message = RemoteMessage.parseDelimitedFrom(socket.getInputStream())) != null) {
            if (message.hasConfigure()) {
                RemoteMessage.newBuilder().setSetActive(SetActive.newBuilder().setActive(622)).build().writeDelimitedTo(out);
            } else if (message.hasSetActive()) {
                RemoteMessage.newBuilder().setPingRequest(PingRequest.newBuilder().setVal1(1).setVal2(1)).build().writeDelimitedTo(out);
            } else if (message.hasKeyInject()) {
                // A real TV acts on the key; here its code is only recorded in keys, in arrival
                // order, and printed.
                keys.add(message.getKeyInject().getKeyCode());
                System.out.println("Android TV stand-in: key " + message.getKeyInject().getKeyCode());
            }
        }
    }

    /** Polo: SHA-256 over the client's and the TV's RSA modulus and exponent, then the nonce. */
    static byte[] secret(RSAPublicKey client, RSAPublicKey server, byte[] nonce) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (BigInteger n : new BigInteger[]{client.getModulus(), client.getPublicExponent(), server.getModulus(), server.getPublicExponent()}) {
            byte[] bytes = n.toByteArray();
            int sign = bytes[0] == 0 ? 1 : 0;
            digest.update(bytes, sign, bytes.length - sign);
        }
        digest.update(nonce);
        return digest.digest();
    }

    static void daemon(Runnable task) {
        Thread thread = new Thread(task, "androidtv-standin");
        thread.setDaemon(true);
        thread.start();
    }
}
