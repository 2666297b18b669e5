/*
 * Checks pairing and key sending of the AndroidTvControl singleton against AndroidTvStandIn,
 * recording its listener callbacks as strings in events. Tests call connect, wait on the queue
 * with a timeout for pin, connected or failed, and answer a PIN request with setSecret, using the
 * PIN that AndroidTvStandIn exposes. Teardown disconnects the singleton. The last test only parses
 * a pairing message.
 */
package com.selmevik.remote.android.tv;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.protobuf.InvalidProtocolBufferException;
import com.selmevik.remote.android.tv.polo.wire.protobuf.MyPoloProto.OuterMessage;

import com.calbetix.tvremote.universal.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.AndroidTvStandIn;
import standin.TvAddresses;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidTvControlTest {

    static final String TV = TvAddresses.of(TvAddresses.ANDROID_TV);
    /**
     * Blocking, so the test thread can wait for callbacks with poll timeouts; poll gives null on
     * timeout, which fails the equality checks.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        AndroidTvStandIn.start();
        AndroidTvControl.init(RuntimeEnvironment.getApplication());
        AndroidTvControl.get().setListener(new AndroidTvControl.ConnectionListener() {
            public void onPinRequested() {
                events.add("pin");
            }

            public void onConnected() {
                events.add("connected");
            }

            public void onConnectionFailed() {
                events.add("failed");
            }
        });
    }

    @After
    public void tearDown() {
        AndroidTvControl.get().disconnect();
        TestSupport.reset();
    }

    @Test
    public void pairsWithTheTvsPinThenSendsKeys() throws Exception {
        AndroidTvControl.get().connect(TV, AndroidTvStandIn.PORT, true);
        assertEquals("pin", events.poll(30, SECONDS));
        AndroidTvControl.get().setSecret(AndroidTvStandIn.pin);
        assertEquals("connected", events.poll(10, SECONDS));
        AndroidTvControl.get().sendKeyPress(26);
        // Up to 50 waits of 100 ms, about 5 s, ending early once code 26 arrives.
        for (int i = 0; i < 50 && !AndroidTvStandIn.keys.contains(26); i++) Thread.sleep(100);
        assertTrue(AndroidTvStandIn.keys.contains(26));
        assertTrue(AndroidTvControl.isConnected());
    }

    @Test
    public void aWrongPinFailsPairing() throws Exception {
        AndroidTvControl.get().connect(TV, AndroidTvStandIn.PORT, true);
        assertEquals("pin", events.poll(30, SECONDS));
        String pin = AndroidTvStandIn.pin;
        // Keeps the first five characters and sets the sixth to 1 if it was 0, else to 0, so
        // exactly one place differs.
        AndroidTvControl.get().setSecret(pin.substring(0, 5) + (pin.charAt(5) == '0' ? '1' : '0'));
        assertEquals("failed", events.poll(10, SECONDS));
        assertFalse(AndroidTvControl.isConnected());
    }

    /** As the popup's tap and rediscovery both connect: one pairing, and a PIN dialog left over keeps the live link. */
    @Test
    public void aConnectToTheTvBeingPairedOrConnectedStartsNothingNew() throws Exception {
        AndroidTvControl.get().connect(TV, AndroidTvStandIn.PORT, true);
        // A second connect while pairing must start no second pairing: one pin event, then 2 s
        // with nothing.
        AndroidTvControl.get().connect(TV, AndroidTvStandIn.PORT, true);
        assertEquals("pin", events.poll(30, SECONDS));
        assertNull("one pairing", events.poll(2, SECONDS));
        String pin = AndroidTvStandIn.pin;
        AndroidTvControl.get().setSecret(pin);
        assertEquals("connected", events.poll(10, SECONDS));
        // A connect and a late setSecret once connected must give no event and leave the link up.
        AndroidTvControl.get().connect(TV, AndroidTvStandIn.PORT, true);
        AndroidTvControl.get().setSecret(pin);
        assertNull(events.poll(2, SECONDS));
        assertTrue(AndroidTvControl.isConnected());
    }

    @Test
    public void aTvThatIsGoneFailsTheConnection() throws Exception {
        // Nothing is expected to listen on loopback port 1, so connect must report failure within
        // 10 s.
        AndroidTvControl.get().connect("127.0.0.1", 1, true);
        assertEquals("failed", events.poll(10, SECONDS));
    }

    @Test
    public void aPairingMessageMissingARequiredFieldIsRejected() {
        // buildPartial skips the required-field check that build would apply, giving bytes that
        // parseFrom must reject.
        byte[] noStatus = OuterMessage.newBuilder().setProtocolVersion(2).buildPartial().toByteArray();
        assertThrows(InvalidProtocolBufferException.class, () -> OuterMessage.parseFrom(noStatus));
    }
}
