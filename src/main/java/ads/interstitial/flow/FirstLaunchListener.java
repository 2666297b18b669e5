/*
 * When the task succeeds, runs initStrategy unless the activate flag read through AppHelper is
 * already true, so the remote-config strategy gets resolved and saved; the fetched result itself
 * is ignored.
 */
package ads.interstitial.flow;

import ads.interstitial.AppContextHolder;
import app.util.AppHelper;

import com.google.android.gms.tasks.OnSuccessListener;

public class FirstLaunchListener implements OnSuccessListener<Object> {

    public final ConfigListener task;
    public final AppContextHolder app;

    public FirstLaunchListener(ConfigListener t, AppContextHolder a) {
        task = t;
        app = a;
    }

    @Override
    public void onSuccess(Object fetched) {
        if (!AppHelper.getBoolean(
                app, task.config.activateKey, false)) {
            task.config.initStrategy(app.getApplicationContext());
        }
    }
}
