package app.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.gesture.ListLoader;
import channel.model.ChannelItem;
import common.util.ConnectionHelper;
import roku.input.ConnectInput;
import roku.input.KeypressInput;
import roku.parser.ResponseParser;
import roku.query.SearchQuery;
import standin.RokuStandIn;
import standin.TvAddresses;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.calbetix.tvremote.universal.TestSupport;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RokuCommandTest {
    @After
    public void resetApp() {
        TestSupport.reset();
    }

    /**
     * The full base URL, port 8060 included, for the calls that take one;
     * ConnectionHelper.sendKeyPress is given the bare address instead.
     */
    static final String ROKU = "http://" + TvAddresses.of(TvAddresses.ROKU) + ":8060";

    @Before
    public void startRoku() {
        RokuStandIn.start();
        // The key log is static and shared between tests, so it is cleared here to keep one test's
        // presses out of the next test's assertions.
        RokuStandIn.keys.clear();
    }

    /**
     * Polls every 20 ms for up to 5 seconds, idling the main looper each round so that work posted
     * to the main thread gets run. On timeout it returns without failing and leaves the assertion
     * that follows to report the problem.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void channelListComesFromTheRoku() {
        List<?> channels = (List<?>) new ListLoader(ROKU).call();
        assertEquals(RokuStandIn.CHANNELS.length, channels.size());
        assertEquals("837", ((ChannelItem) channels.get(1)).id);
        assertEquals("YouTube", ((ChannelItem) channels.get(1)).name);
    }

    @Test
    public void powerKeyIsSentOnceTheRokuAnswersDeviceInfo() throws InterruptedException {
        // RemoteFragment's power button on the Roku page
        new CommandTask(new SearchQuery(new ConnectInput(ROKU), new ResponseParser()), new PowerKeyHandler(ROKU))
                .execute(RequestType.query_device_info);
        // Waits only for the first key to arrive; the single-element list check that follows also
        // rules out any extra key that came in by then.
        await(() -> !RokuStandIn.keys.isEmpty());
        assertEquals(Arrays.asList("Power"), RokuStandIn.keys);
    }

    @Test
    public void keyCodesAreOneBasedAndTextGoesAsOneLiteral() throws InterruptedException {
        // Codes 5, 9 and 19 must arrive as Select, Up and VolumeUp, which are the entries of
        // EnumIndex.KEYS at index code minus 1.
        ConnectionHelper.sendKeyPress(TvAddresses.of(TvAddresses.ROKU), 5);
        ConnectionHelper.sendKeyPress(TvAddresses.of(TvAddresses.ROKU), 9);
        ConnectionHelper.sendKeyPress(TvAddresses.of(TvAddresses.ROKU), 19);
        // The text contains a space and an ampersand, yet it must be received as one key name
        // exactly as written, not split or altered.
        ConnectionHelper.executeRequest(new SearchQuery(new KeypressInput(ROKU, "Lit_tv & news"), null), RequestType.keypress);
        await(() -> RokuStandIn.keys.size() == 4);
        // The comparison is ordered, so the three coded presses and then the literal must arrive
        // in the order they were sent.
        assertEquals(Arrays.asList("Select", "Up", "VolumeUp", "Lit_tv & news"), RokuStandIn.keys);
    }

    @Test
    public void aRokuThatDoesNotAnswerEndsInOnError() throws InterruptedException {
        CommandTask.Result[] got = new CommandTask.Result[2];
        // Port 1 on the loopback address is expected to refuse the connection, so the query fails
        // quickly.
        new CommandTask(new SearchQuery(new ConnectInput("http://127.0.0.1:1"), new ResponseParser()), new ResponseHandler() {
            @Override
            public void onSuccess(RequestType requestType, CommandTask.Result result) {
                got[0] = result;
            }

            @Override
            public void onError(CommandTask.Result result) {
                got[1] = result;
            }
        }).execute(RequestType.query_device_info);
        // Slot 0 is filled by onSuccess and slot 1 by onError. Waiting for either one lets the
        // test catch a wrong success as well as a missing error.
        await(() -> got[0] != null || got[1] != null);
        assertNull(got[0]);
        assertTrue(got[1].error instanceof IOException);
    }
}
