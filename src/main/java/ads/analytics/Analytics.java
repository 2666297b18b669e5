package ads.analytics;

import com.umeng.analytics.MobclickAgent;

import ads.interstitial.AppContextHolder;

/**
 * Usage events, sent through Umeng: an event name, optionally with one value.
 */
public class Analytics {

    public static void logEvent(String event) {
        MobclickAgent.onEvent(AppContextHolder.context, event);
    }

    public static void logEvent(String event, String value) {
        MobclickAgent.onEvent(AppContextHolder.context, event, value);
    }
}
