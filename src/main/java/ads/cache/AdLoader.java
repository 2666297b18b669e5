package ads.cache;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaeh;

import g.j.b.a.a.c_2;
import g.j.b.a.a.d_2;
import g.j.b.a.a.e_2;
import g.j.b.a.a.l_2;
import g.j.b.a.a.m_2;
import g.j.b.a.a.u.i_2;
import g.j.b.a.a.y.b.k0;
import g.j.b.a.e.a.ai2;
import g.j.b.a.e.a.fi2;
import g.j.b.a.e.a.k5;
import g.j.b.a.e.a.ki2;
import g.j.b.a.e.a.mh2;
import g.j.b.a.e.a.oa;
import g.j.b.a.e.a.sh2;
import g.j.b.a.e.a.tk2;
import g.j.b.a.e.a.uk2;
import g.j.b.a.e.a.yi2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public class AdLoader {

    public static boolean testMode = false;

    static {
        new ArrayList<>();
    }

    /**
     * @param adUnitId the adUnitId to try first
     * @param primaryAdUnitId first unit of the chain that backupAdUnitId and fallbackAdUnitId follow
     */
    public static void loadAd(Context context, AdEntry ad, String adUnitId, String primaryAdUnitId, String backupAdUnitId, String fallbackAdUnitId, boolean repeat, LoadCallback callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        // Missing context or empty unit id fails at once without touching the entry's status.
        if(null == contextRef.get() || adUnitId.isEmpty()){
            if(null != callback){
                callback.onFailed();
            }
            return;
        }
        // Status becomes 0 before any callback, so loadNextUnloaded skips this entry on its next
        // pass.
        ad.setStatus(0);
        l_2 currentAd = new l_2(contextRef.get());
        if(null != callback) {
            // The callback receives the new object before the request is made. AdCache stores it
            // against the entry here.
            callback.onLoaded(currentAd);
        }
        currentAd.e(adUnitId);
        currentAd.d(new c_2() {

            @Override
            public void o() {
                // With repeat set, the chain restarts from the primary unit, using the application
                // context so the activity is not held.
                if(repeat){
                    String idToLoad = pickAdUnitId(primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
                    if(null != contextRef.get())
                        AdLoader.loadAd(contextRef.get().getApplicationContext(), ad, idToLoad, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId, repeat, callback);
                }
                if(null != callback){
                    callback.onClosed();
                }
            }


            @Override
            public void s(m_2 i) {
                // On failure, the next unit in the chain is tried with the same arguments. Only
                // when none is left does the entry get status 2 and onFailed.
                String idToLoad = pickAdUnitIdWithFallback(adUnitId, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
                if(!idToLoad.isEmpty() && null != contextRef.get()){
                    AdLoader.loadAd(contextRef.get().getApplicationContext(), ad, idToLoad, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId, repeat, callback);
                    return;
                }
                ad.setStatus(2);
                if(null != callback){
                    callback.onFailed();
                }
            }

            @Override
            public void A() {
                if(null != callback) {
                    callback.onShown();
                }
            }

            @Override
            public void r() {
                if(null != callback) {
                    callback.onOpened();
                }
            }

            @Override
            public void x() {
                if(null != callback) {
                    callback.onClicked();
                }
            }

            @Override
            public void z() {
                // Setting status 1 also stamps loadTime, which starts the 59 minute age check.
                ad.setStatus(1);
                if(null != callback) {
                    callback.onEnded();
                }
            }
        });
        e_2 request = new e_2(new e_2.a());
        currentAd.c(request);
    }

    /**
     * Native variant. It uses the same unit chain on failure, but never changes an AdEntry status.
     */
    public static void loadAdWithOptions(Context context, String adUnitId, String primaryAdUnitId, String backupAdUnitId, String fallbackAdUnitId, g.j.b.a.a.u.c_2 options, int repeat, NativeLoadCallback callback) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (null == contextRef.get() || adUnitId.isEmpty()) {
            if (null != callback) {
                callback.onFailure();
            }
            return;
        }

        // native ad loader with its listeners, options and request
        Context loaderContext = contextRef.get();
        k0.i(loaderContext, "context cannot be null");
        ai2 builderFactory = ki2.a.c;
        oa adapterCreator = new oa();
        Objects.requireNonNull(builderFactory);
        yi2 builder = (yi2) new fi2(builderFactory, loaderContext, adUnitId, adapterCreator).b(loaderContext, false);
        i_2.a nativeListener = new i_2.a() {
            @Override
            public void e(i_2 unifiedNativeAd) {
                if (null != callback) {
                    callback.onNativeLoaded(unifiedNativeAd);
                }
            }
        };
        // Each builder step swallows RemoteException, so a failed step leaves only that part unset
        // and the load goes on.
        try {
            builder.W5(new k5(nativeListener));
        } catch (RemoteException e) {
        }
        try {
            builder.S1(new zzaeh(options));
        } catch (RemoteException e) {
        }
        c_2 adListener = new c_2() {

            public void o() {
            }

            @Override
            public void s(m_2 i) {
                String idToLoad = pickAdUnitIdWithFallback(adUnitId, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
                if(!idToLoad.isEmpty() && null != contextRef.get()){
                    // The retry passes the original context, not the application context, unlike
                    // loadAd.
                    AdLoader.loadAdWithOptions(contextRef.get(), idToLoad, primaryAdUnitId, backupAdUnitId, fallbackAdUnitId, options, repeat, callback);
                    return;
                }
                if (null != callback) {
                    callback.onFailure();
                }
            }

            public void w() {
            }

            @Override
            public void z() {
            }

            // Handler r reports onSuccess.
            public void r() {
                if (null != callback) {
                    callback.onSuccess();
                }

            }

            public void x() {
            }

            public void A() {

            }
        };
        try {
            builder.C3(new mh2(adListener));
        } catch (RemoteException e) {
        }
        d_2 adLoader;
        try {
            adLoader = new d_2(loaderContext, builder.x5());
        } catch (RemoteException e) {
            // If x5 threw, requireNonNull below throws NullPointerException.
            adLoader = null;
        }
        tk2 requestBuilder = new tk2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        uk2 request = new uk2(requestBuilder);
        Objects.requireNonNull(adLoader);
        try {
            adLoader.b.r1(sh2.a(adLoader.a, request), repeat);
        } catch (RemoteException e) {
        }
    }


    /**
     * Returns adUnitId if it is non-empty; otherwise the first non-empty of the other two;
     * otherwise "". For example, ("", "P", "B") gives "P", and ("", "", "B") gives "B".
     */
    public static String pickAdUnitId(String adUnitId, String primaryAdUnitId, String backupAdUnitId) {
        String idToLoad = adUnitId;
        if (idToLoad.isEmpty()) {//choose a new adUnit from queue
            //pick the primary in the queue
            if(!primaryAdUnitId.isEmpty()){
                idToLoad = primaryAdUnitId;
            } else if(!backupAdUnitId.isEmpty()){
                idToLoad = backupAdUnitId;
            } else {
                idToLoad = "";
            }
        }
        return idToLoad;
    }

    /**
     * Gives the unit after the one that failed. For the chain A, B, C: A gives B, B gives C, and C
     * gives "". An id that matches none also gives "". Branch order matters when two ids are
     * equal.
     */
    public static String pickAdUnitIdWithFallback(String adUnitId, String primaryAdUnitId, String backupAdUnitId, String fallbackAdUnitId) {
        String idToLoad = "";
        if (adUnitId.isEmpty()) {
            pickAdUnitId(primaryAdUnitId, backupAdUnitId, fallbackAdUnitId);
        } else {
            if (!primaryAdUnitId.isEmpty() && adUnitId.equals(primaryAdUnitId)) {
                //when the primary fails, try the backup
                idToLoad = pickAdUnitId("", backupAdUnitId, fallbackAdUnitId);
            } else if (!backupAdUnitId.isEmpty() && adUnitId.equals(backupAdUnitId)) {
                //when the backup fails, try the fallback
                idToLoad = pickAdUnitId("", "", fallbackAdUnitId);
            } else if (!fallbackAdUnitId.isEmpty() && adUnitId.equals(fallbackAdUnitId)) {
                //when the fallback fails, nothing is left
                idToLoad = "";
            }
        }
        return idToLoad;
    }

}
