// Stand-in for the Umeng SDK's MobclickAgent, written for this project: keeps the events it gets in memory
// (no network).
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + " " + label);
    }

    public static void onPause(Context context) {
        events.add("onPause " + context.getClass().getSimpleName());
    }
}
