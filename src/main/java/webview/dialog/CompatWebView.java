package webview.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

/**
 * API 23 and later receive the caller's context unchanged.
 */
public class CompatWebView extends WebView {
    public CompatWebView(Context context) {
        // Below API 23 the view is built on a context with a fresh configuration.
        super(Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context);
    }
}
