/*
 * Static helpers that each send one analytics event through Analytics.logEvent, pairing a fixed
 * event name with a fixed value string, so callers pick a method instead of building the strings
 * themselves.
 */
package app.device;

import ads.analytics.Analytics;

public class AnalyticsEvents {
    public static void trackConnectNoWifi() {
        Analytics.logEvent("connect_device_display", "connect_no_wifi_display");
    }

    /**
     * trackIrUser and trackNoirUser log the same event name with different values, so the two
     * groups of users can be told apart.
     */
    public static void trackIrUser() {
        Analytics.logEvent("ir_or_noir_user", "ir_user");
    }

    public static void trackNoirUser() {
        Analytics.logEvent("ir_or_noir_user", "noir_user");
    }

    /**
     * The five premium methods share the event name "premium_original" and differ only in the
     * value string.
     */
    public static void trackChannelPremium() {
        Analytics.logEvent("premium_original", "channel");
    }

    public static void trackKeyboardPremium() {
        Analytics.logEvent("premium_original", "keyboard");
    }

    public static void trackRemoteTopRightPremium() {
        Analytics.logEvent("premium_original", "remote_top_right");
    }

    public static void trackTouchpadPremium() {
        Analytics.logEvent("premium_original", "touchpad");
    }

    public static void trackVoiceSearchPremium() {
        Analytics.logEvent("premium_original", "voice_search");
    }

    public static void trackOtherBrand() {
        Analytics.logEvent("remote_brand", "其他");
    }
}
