package app.device;

import android.content.pm.PackageManager;

import app.ad.click.AdUnitIds;

import com.calbetix.tvremote.universal.ui.activity.MainActivity;
import com.calbetix.tvremote.universal.ui.activity.SplashActivity;
import com.calbetix.tvremote.universal.ui.activity.VideoActivity;
import com.calbetix.tvremote.universal.ui.activity.WebSearchActivity;

import ads.interstitial.flow.k_2;
import g.q.a.a.a.f.k_2$a;
import ads.interstitial.flow.l_2;
import ads.interstitial.flow.m_2;

import java.util.ArrayList;
import java.util.Objects;

public class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    /**
     * INSTANCE is created eagerly, so the lock only guards the return.
     */
    public static synchronized AppInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(m.a.a interstitialManager) {
        // Each entry pairs an activity class with two static arrays declared on that activity.
        ArrayList<m_2> pages = new ArrayList<>();
        pages.add(new m_2(SplashActivity.class, SplashActivity.targetActivities, SplashActivity.pendingItems));
        pages.add(new m_2(MainActivity.class, MainActivity.activityClasses, MainActivity.adPlacements));
        pages.add(new m_2(VideoActivity.class, VideoActivity.castControlActivities, VideoActivity.tabTypes));
        pages.add(new m_2(WebSearchActivity.class, WebSearchActivity.castControlActivities, WebSearchActivity.tabTypes));

        g.q.a.a.a.f.e_2.a();
        // Throws NullPointerException if f() returns null, before any configuration below is
        // applied.
        Objects.requireNonNull(k_2.f());
        g.q.a.a.a.a.a_4 = false;
        m.a.e_2.d();
        m.a.e_2.a_4.b = false;

        g.q.a.a.a.b_2 primaryAdSet = AdUnitIds.adSet6;
        g.q.a.a.a.b_2 secondaryAdSet = AdUnitIds.adSet7;
        k_2 config = k_2.f();
        config.j = primaryAdSet;
        config.k = secondaryAdSet;
        config.l = pages;

        l_2 mode = l_2.ONLY_3LAYERS;
        k_2 strategyConfig = k_2.f();
        strategyConfig.o_2 = mode;

        String versionName;
        try {
            // For a version name v the keys become TEST_TYPE_KEY_v and so on. If lookup fails,
            // every key ends right after its underscore.
            versionName = interstitialManager.getPackageManager().getPackageInfo(interstitialManager.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        // Keys are suffixed with the app version
        strategyConfig.b = "TEST_TYPE_KEY_" + versionName;
        strategyConfig.c = "TEST_PZ_KEY_" + versionName;
        strategyConfig.d = "HAS_ACTIVATE_FIREBASE_KEY_" + versionName;
        strategyConfig.d(interstitialManager.getApplicationContext());

        // Case labels follow the $SwitchMap lookup, not raw ordinals. A constant missing from the
        // map falls to default.
        switch (k_2$a.$SwitchMap$g$q$a$a$a$f$l_2[strategyConfig.o_2.ordinal()]) {
            case 1:
                // Both assigning branches split 100 between m_3 and n: 0/100 here, 100/0 in
                // default.
                strategyConfig.m_3 = 0;
                strategyConfig.n = 100;
                break;
            case 2:
                {
                    // Setup is finished later through this listener
                    g.q.a.a.a.f.f_2 listener = new g.q.a.a.a.f.f_2(strategyConfig, interstitialManager);
                    // This branch returns before e() is called, so completion depends on the
                    // listener.
                    interstitialManager.b = true;
                    interstitialManager.c = listener;
                    return;
                }
            case 3:
                // Leaves m_3 and n as they were, but still reaches e() below.
                break;
            default:
                strategyConfig.m_3 = 100;
                strategyConfig.n = 0;
                break;
        }
        // Reached by every case except 2.
        strategyConfig.e(interstitialManager);
    }
}
