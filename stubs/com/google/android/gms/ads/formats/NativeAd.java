// Stand-in for AdMob 19.x's native ad base (see com.google.android.gms.ads.MobileAds): its image asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
