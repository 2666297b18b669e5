package ads.interstitial;

import android.app.Application;
import android.content.Context;

/**
 * The app's base Application: keeps the process-wide context for code that has none at hand.
 * Set in attachBaseContext, so it is there before any onCreate runs.
 */
public class AppContextHolder extends Application {

    public static AppContextHolder instance;
    public static Context context;
    public static Context appContext;
    /** Set with configCallback when the ad strategy waits for the remote config (AB_TEST). */
    public boolean waitsForConfig;
    public Callback configCallback;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        context = this;
        appContext = this;
    }

    public static class Callback {
    }
}
