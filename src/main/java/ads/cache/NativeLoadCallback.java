/*
 * Receives the outcome of AdLoader.loadAdWithOptions, including each native ad as it loads.
 */
package ads.cache;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class NativeLoadCallback {

    public abstract void onSuccess();

    public abstract void onFailure();

    public abstract void onNativeLoaded(UnifiedNativeAd nativeData);
}
