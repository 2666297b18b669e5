package ads.cache;

import g.j.b.a.a.u.i_2;

/**
 * Every event must be handled by a subclass.
 */
public abstract class NativeLoadCallback {

    public abstract void onSuccess();

    public abstract void onFailure();

    public abstract void onNativeLoaded(i_2 nativeData);
}
