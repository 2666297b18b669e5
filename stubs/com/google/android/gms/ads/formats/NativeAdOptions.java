// Stand-in for AdMob 19.x's native ad options (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    NativeAdOptions(Builder builder) {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
