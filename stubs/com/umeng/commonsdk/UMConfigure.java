// Stand-in for the Umeng SDK's UMConfigure, written for this project: no network; init is recorded among
// MobclickAgent's events.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        MobclickAgent.events.add("init " + channel);
    }
}
