// Stand-in for AdMob 19.x's native media content (see MobileAds).
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
