/*
 * Checks that SamsungRemoteConnector reaches SamsungStandIn and then posts a DeviceEvent on the
 * default EventBus carrying brand "samsung" and the TV's address. The test registers itself as a
 * subscriber, so events land in a bounded queue that each test polls with a 5-second limit; a
 * timed-out poll returns null and fails the test. Teardown unregisters the test, closes the
 * connector's static socket so it does not carry into the next test, and resets app state.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.model.DeviceEvent;
import standin.SamsungStandIn;
import standin.TvAddresses;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.calbetix.tvremote.universal.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SamsungRemoteConnectorTest {
    static final String TV = TvAddresses.of(TvAddresses.SAMSUNG);
    /**
     * Capacity is 4. add throws IllegalStateException if a fifth event arrives while four are
     * still unread.
     */
    public final BlockingQueue<DeviceEvent> events = new ArrayBlockingQueue<>(4);

    @Subscribe
    public void onDevice(DeviceEvent event) {
        events.add(event);
    }

    @Before
    public void start() {
        SamsungStandIn.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        if (SamsungRemoteConnector.socket != null) SamsungRemoteConnector.socket.close();
        TestSupport.reset();
    }

    @Test
    public void connectReachesTheTvAndPostsSamsung() throws InterruptedException {
        new SamsungRemoteConnector().connect(TV);
        DeviceEvent event = events.poll(5, TimeUnit.SECONDS);
        assertEquals("samsung", event.brand);
        assertEquals(TV, event.ip);
        // connect chooses the socket address itself; this check ties the port it picked to
        // SamsungStandIn.PORT.
        assertEquals(SamsungStandIn.PORT, SamsungRemoteConnector.socket.getURI().getPort());
    }

    @Test
    public void theSecurePortAcceptsTheTvsOwnCertificate() throws InterruptedException {
        SamsungRemoteConnector connector = new SamsungRemoteConnector();
        connector.deviceIp = TV;
        connector.connectSocket(TV, "wss://" + TV + ":8002/api/v2/" + connector.buildNameParam());
        assertEquals("samsung", events.poll(5, TimeUnit.SECONDS).brand);
        assertTrue(SamsungRemoteConnector.socket.isOpen());
    }
}
