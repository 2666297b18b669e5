/*
 * Stores values of several types through SettingsStore and reads them back, where the type of each
 * getValue default decides what type comes back.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.calbetix.tvremote.universal.TestSupport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {
    @After
    public void resetApp() {
        TestSupport.reset();
    }


    @Test
    public void storedValuesComeBackByTheDefaultsType() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore.putValue(context, "name", "tv");
        SettingsStore.putValue(context, "count", 3);
        SettingsStore.putValue(context, "on", true);
        SettingsStore.putValue(context, "none", null);

        assertEquals("tv", SettingsStore.getValue(context, "name", ""));
        // The int 3 boxes to Integer, so this passes only if an int default yields an Integer
        // rather than, say, a Long.
        assertEquals(3, SettingsStore.getValue(context, "count", 0));
        assertEquals(true, SettingsStore.getValue(context, "on", false));
        // A key stored as null reads back as the empty string, not as the given default "unset".
        assertEquals("", SettingsStore.getValue(context, "none", "unset"));
        // A key that was never stored returns the default as given, here the long 7.
        assertEquals(7L, SettingsStore.getValue(context, "missing", 7L));
    }
}
