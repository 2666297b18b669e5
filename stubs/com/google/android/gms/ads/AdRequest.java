// Stand-in for AdMob 19.x's ad request (see MobileAds): nothing is sent, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** AdMob's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
