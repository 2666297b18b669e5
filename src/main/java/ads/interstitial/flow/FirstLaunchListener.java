package ads.interstitial.flow;

import ads.interstitial.AppContextHolder;
import app.common.util.PrefUtils;

public class FirstLaunchListener implements g.j.b.a.g.f_2 {

    public final ConfigListener task;
    public final AppContextHolder app;

    public FirstLaunchListener(ConfigListener t, AppContextHolder a) {
        task = t;
        app = a;
    }

    @Override
    public void onSuccess(Object fetched) {
        // The strategy is initialised only while the activation flag is unset; initStrategy writes
        // that flag when it assigns a new strategy.
        if (!PrefUtils.Prefs.getBoolean(
                app, task.config.activateKey, false)) {
            task.config.initStrategy(app.getApplicationContext());
        }
    }
}
