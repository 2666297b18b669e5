package app.device;

import g.q.a.a.c.b_2;

/**
 * Each tracker sends a fixed pair of strings. Five premium_original calls differ only in the
 * second string.
 */
public class AnalyticsEvents {
    public static void trackConnectNoWifi() {
        b_2.d("connect_device_display", "connect_no_wifi_display");
    }

    public static void trackIrUser() {
        b_2.d("ir_or_noir_user", "ir_user");
    }

    public static void trackNoirUser() {
        b_2.d("ir_or_noir_user", "noir_user");
    }

    public static void trackChannelPremium() {
        b_2.d("premium_original", "channel");
    }

    public static void trackKeyboardPremium() {
        b_2.d("premium_original", "keyboard");
    }

    public static void trackRemoteTopRightPremium() {
        b_2.d("premium_original", "remote_top_right");
    }

    public static void trackTouchpadPremium() {
        b_2.d("premium_original", "touchpad");
    }

    public static void trackVoiceSearchPremium() {
        b_2.d("premium_original", "voice_search");
    }

    /**
     * The second string is a non-ASCII literal; keep it byte-for-byte.
     */
    public static void trackOtherBrand() {
        b_2.d("remote_brand", "其他");
    }
}
