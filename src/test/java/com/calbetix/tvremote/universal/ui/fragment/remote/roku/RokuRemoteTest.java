/*
 * Drives RokuFragment's page of the Remote tab under Robolectric and checks which key names reach
 * RokuStandIn.keys. Setup stores the remote index and the TvAddresses.ROKU address before
 * MainActivity is built, then idles, grants VIP and empties the key list. Each check goes through
 * sends, which compares only the keys that one action adds. The static touch and fragment helpers
 * are also imported by SamRemoteTest.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.roku;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.billing.PurchaseRepository;
import app.ui.keyboard.WifiKeyboardDialog;
import app.util.AppHelper;
import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import standin.RokuStandIn;
import standin.TvAddresses;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RokuRemoteTest {
    @After
    public void resetApp() {
        TestSupport.reset();
    }

    Activity activity;

    /** The app as relaunched after a Roku was picked: the Remote tab shows the Roku page, keys go to its address. */
    @Before
    public void openRokuPage() {
        TestSupport.startTvs();
        TestSupport.wifi(true);
        // Written before buildActivity so the launch finds this remote already chosen;
        // SamRemoteTest stores 1 and its own address under the same keys.
        AppHelper.putInt(MyApplication.appContext, "now_activity_remote_index", 2);
        AppHelper.putString(MyApplication.appContext, "now_activity_remote_ip", TvAddresses.of(TvAddresses.ROKU));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Startup gets 1000 ms of idling before the list is cleared, so keys sent while launching
        // are not counted.
        TestSupport.idle(1000);
        PurchaseRepository.getInstance().vipActive = true;
        RokuStandIn.keys.clear();
    }

    /**
     * Builds a one-pointer event with downTime 0 and metaState 0, dispatches it straight to the
     * view, and recycles it because obtain draws events from a pool.
     */
    public static void touch(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A tap at (10, 10) whose down and up are 50 ms apart in event time only, since the two
     * dispatches run back to back.
     */
    public static void press(View view) {
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 10, 10, now);
        touch(view, MotionEvent.ACTION_UP, 10, 10, now + 50);
    }

    /** Runs the action and checks that the Roku got this key, and only it. */
    static void sends(String key, Runnable action) {
        // Only the keys the action adds are compared: with 3 keys already held and one new Up,
        // subList(3, 4) must equal [Up].
        int before = RokuStandIn.keys.size();
        action.run();
        TestSupport.waitFor(() -> RokuStandIn.keys.size() > before, 5000);
        // The extra idle lets a second, unwanted key arrive and make the equality fail; if the
        // wait above timed out, the empty sublist fails it too.
        TestSupport.idle(200);
        assertEquals(Arrays.asList(key), RokuStandIn.keys.subList(before, RokuStandIn.keys.size()));
    }

    @Test
    public void crossVolumeTypedAndSpokenTextAndPowerReachTheRoku() {
        sends("Up", () -> press(activity.findViewById(R.id.iv_roku_remote_up)));
        sends("VolumeUp", () -> press(activity.findViewById(R.id.iv_roku_remote_vol_up)));
        sends("Lit_a", () -> {
            activity.findViewById(R.id.iv_roku_remote_keyboard).performClick();
            WifiKeyboardDialog.inputField.append("a");
        });
        sends("Lit_hello tv", () -> {
            activity.findViewById(R.id.iv_roku_remote_voice).performClick();
            RokuFragment roku = fragment(activity, RokuFragment.class);
            roku.etSpeak.setText("hello tv");
            roku.tvSend.performClick();
        });
        sends("Power", () -> remoteHeader(activity, R.id.iv_remote_header_power).performClick());
    }

    @Test
    public void buttonsSendTheirRokuKeys() {
        int[] ids = {R.id.iv_roku_remote_option, R.id.iv_roku_remote_refresh, R.id.iv_roku_remote_rewind, R.id.iv_roku_remote_play,
                R.id.iv_roku_remote_forward, R.id.iv_roku_remote_home, R.id.iv_roku_remote_mute, R.id.iv_roku_remote_back};
        // Parallel to ids: ids[i] must send keys[i], so both arrays need the same length and
        // order, e.g. index 1, refresh, expects InstantReplay.
        String[] keys = {"Info", "InstantReplay", "Rev", "Play", "Fwd", "Home", "VolumeMute", "Back"};
        for (int i = 0; i < ids.length; i++) {
            View button = activity.findViewById(ids[i]);
            sends(keys[i], button::performClick);
        }
        sends("VolumeDown", () -> press(activity.findViewById(R.id.iv_roku_remote_vol_down)));
    }

    @Test
    public void touchpadSwipesAreArrowsAndATapIsSelect() {
        // Page 1 of the cross pager is expected to hold the touchpad, and the idle lets it lay out
        // before the lookup below.
        fragment(activity, RokuFragment.class).vpCross.setCurrentItem(1, false);
        TestSupport.idle(500);
        View pad = activity.findViewById(R.id.iv_roku_remote_touch);
        long now = SystemClock.uptimeMillis();
        // A 250 px upward drag; the next swipe starts 1000 ms later in event time so the two
        // gestures don't overlap.
        sends("Up", () -> swipe(pad, 200, 300, 200, 50, now));
        sends("Right", () -> swipe(pad, 50, 200, 350, 200, now + 1000));
        sends("Select", () -> press(pad));
    }

    /**
     * Down, one move at the midpoint 20 ms later, then up at 40 ms: (200, 300) to (200, 50) passes
     * through (200, 175).
     */
    public static void swipe(View pad, float x1, float y1, float x2, float y2, long time) {
        touch(pad, MotionEvent.ACTION_DOWN, x1, y1, time);
        touch(pad, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, time + 20);
        touch(pad, MotionEvent.ACTION_UP, x2, y2, time + 40);
    }

    /** A view of the Remote tab's header (the Channel and Cast tabs have the same ids). */
    public static View remoteHeader(Activity activity, int id) {
        // Looks inside RemoteFragment's view, because an activity-wide search could hit the same
        // id in another tab's header.
        return fragment(activity, com.calbetix.tvremote.universal.ui.fragment.RemoteFragment.class).requireView().findViewById(id);
    }

    /** The first added fragment of this type, a tab's or a pager page's. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        List<T> found = fragments(((FragmentActivity) activity).getSupportFragmentManager(), type);
        if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName());
        return found.get(0);
    }

    /** Every added fragment of this type in manager and, at any depth, in its fragments' child managers (pager pages). */
    public static <T extends Fragment> List<T> fragments(FragmentManager manager, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first, with each fragment ahead of its child manager's fragments, so get(0) in
        // fragment prefers a parent over its pager pages.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
            found.addAll(fragments(f.getChildFragmentManager(), type));
        }
        return found;
    }
}
