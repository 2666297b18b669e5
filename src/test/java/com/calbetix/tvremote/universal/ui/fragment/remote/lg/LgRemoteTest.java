/*
 * Robolectric tests of the LG page of the remote. connectLg connects the found webOS TV before the
 * activity exists, adding DeviceManager's listener itself, so MainActivity starts already
 * connected and RemoteFragment shows page 3. The tests press buttons on LgFragment's view and read
 * what WebOsStandIn recorded. bottomPage switches the page's lower pager, because the digits and
 * the channel list buttons sit on pages other than 0.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.lg;

import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.fragment;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.press;
import static com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuRemoteTest.remoteHeader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.billing.PurchaseRepository;
import app.device.DeviceManager;
import app.ui.keyboard.WifiKeyboardDialog;
import com.connectsdk.device.ConnectableDevice;
import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.TestSupport;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;
import standin.WebOsStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LgRemoteTest {
    ActivityController<MainActivity> app;
    Activity activity;
    View lg;

    /** The LG TV picked as at the splash (TvDeviceDialog: DeviceManager's listener, connect), then the main screen: the LG page. */
    @Before
    public void connectLg() {
        TestSupport.startTvs();
        TestSupport.wifi(true);
        WebOsStandIn.reset();
        ConnectableDevice tv = TestSupport.found("webOS TV");
        // The listener is added before connect so DeviceManager sees the connection the same way
        // the splash dialog path does.
        tv.addListener(DeviceManager.getInstance().deviceListener);
        tv.connect();
        assertTrue(TestSupport.waitFor(DeviceManager::isConnected, 5000));
        app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        TestSupport.idle(1000);
        PurchaseRepository.getInstance().vipActive = true;
        // Page 3 of the remote pager is the LG page, chosen from the connection made before
        // startup.
        assertEquals(3, fragment(activity, RemoteFragment.class).viewPager.getCurrentItem());
        lg = fragment(activity, LgFragment.class).requireView();
    }

    @After
    public void disconnect() {
        TestSupport.idle(100);
        app.pause().stop().destroy();
        DeviceManager.setDevice(null);
        PurchaseRepository.getInstance().vipActive = false;
        TestSupport.reset();
    }

    @Test
    public void dpadVolumeDigitTextAndPowerReachTheLgTv() {
        press(lg.findViewById(R.id.dir_up));
        press(lg.findViewById(R.id.lg_vol_up));
        // The digits are on bottom page 1; the test returns to page 0 for the keyboard button.
        bottomPage(1);
        lg.findViewById(R.id.tv_1).performClick();
        bottomPage(0);
        lg.findViewById(R.id.cl_keyboard).performClick();
        // inputField is static on WifiKeyboardDialog; appending "a" must reach the TV as text "a".
        WifiKeyboardDialog.inputField.append("a");
        TestSupport.idle(100);
        remoteHeader(activity, R.id.iv_remote_header_power).performClick();
        TestSupport.idle(500);
        // Only the d-pad and digit presses add keys; volume, text and power are checked through
        // their own fields.
        assertEquals(Arrays.asList("UP", "NUM_1"), WebOsStandIn.keys);
        assertEquals(11, WebOsStandIn.volume);
        assertEquals("a", WebOsStandIn.text.toString());
        assertFalse(WebOsStandIn.power);
    }

    @Test
    public void menuBackHomeEnterExitMuteAndChannelUp() {
        // Six buttons send five keys: exit sends BACK as back does, and mute changes the mute flag
        // instead of adding a key.
        for (int id : new int[]{R.id.ll_menu, R.id.ll_back, R.id.ll_home, R.id.cl_enter, R.id.cl_exit, R.id.cl_mute}) {
            lg.findViewById(id).performClick();
            TestSupport.idle(100);
        }
        // One press of program up leaves the channel at 1.
        press(lg.findViewById(R.id.lg_p_up));
        assertEquals(Arrays.asList("SETTING_MENU", "BACK", "HOME", "ENTER", "BACK"), WebOsStandIn.keys);
        assertTrue("one tap mutes", WebOsStandIn.mute);
        lg.findViewById(R.id.cl_mute).performClick();
        TestSupport.idle(100);
        assertFalse("a second unmutes", WebOsStandIn.mute);
        assertEquals(1, WebOsStandIn.channel);
    }

    /** Input presses step through the TV's inputs; the list and program presses through its channels. */
    @Test
    public void inputChannelAndProgramListsStepThroughTheTvsEntries() {
        lg.findViewById(R.id.cl_input).performClick();
        TestSupport.idle(100);
        lg.findViewById(R.id.cl_input).performClick();
        // Two input presses end at the TV's second input, INPUTS[1].
        assertEquals(WebOsStandIn.INPUTS[1], WebOsStandIn.input);
        bottomPage(2);
        for (int i = 0; i < 3; i++) {
            lg.findViewById(R.id.cl_channel_list).performClick();
            TestSupport.idle(100);
        }
        // Three channel-list presses end at channel 2, and one program-list press then ends at
        // channel 0.
        assertEquals(2, WebOsStandIn.channel);
        lg.findViewById(R.id.cl_program_list).performClick();
        assertEquals(0, WebOsStandIn.channel);
    }

    /** Text put in the voice popup (as speech recognition fills it) goes to the TV with Send. */
    @Test
    public void voiceTextIsSentFromThePopup() {
        lg.findViewById(R.id.cl_voice).performClick();
        TestSupport.idle(100);
        LgBottomOneFragment bottom = fragment(activity, LgBottomOneFragment.class);
        assertTrue(bottom.voicePopup.isShowing());
        bottom.speakInput.setText("news");
        // The send button becomes visible once the field holds text.
        assertEquals(View.VISIBLE, bottom.sendButton.getVisibility());
        bottom.sendButton.performClick();
        assertEquals("news", WebOsStandIn.text.toString());
    }

    /**
     * Jumps to the given bottom page with no animation, then idles 500 ms so that page's views
     * exist and can be found through lg.
     */
    void bottomPage(int page) {
        ((ViewPager2) lg.findViewById(R.id.lg_view_page)).setCurrentItem(page, false);
        TestSupport.idle(500);
    }
}
