package g.q.a.a.d;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * ROM facts read by BaseActivity's status-bar styling, and the API 28+ style applied once the decor
 * view is attached: the content may extend into a display cutout.
 */
public final class StatusBarUtils {
    /** Boards that need the translucent status-bar flag. */
    public static final String[] boardList = {};
    public static final String romBrand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
    public static final String romDisplay = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase();
    /** MIUI's version name, empty on other ROMs. */
    public static final String romVersion = systemProperty("ro.miui.ui.version.name");

    public static void applyStatusBarStyle(Window window, View decorView) {
        if (Build.VERSION.SDK_INT >= 28 && decorView.getRootWindowInsets() != null
                && decorView.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }

    static String systemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }
}
