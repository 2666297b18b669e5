// Stand-in for AdMob 19.x's response info (see MobileAds); no response ever arrives, so none is made.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
