package com.selmevik.remote.android.tv;

/**
 * Tells the two Android TV remote services apart by the names a discovered device lists.
 */
public final class AndroidTvSystem {

    private AndroidTvSystem() {
    }

    /** True when the device offers the newer "AndroidTV2" service (remote protocol v2). */
    public static boolean isNewAndroidTv(String serviceNames) {
        return serviceNames != null && serviceNames.contains("AndroidTV2");
    }
}
