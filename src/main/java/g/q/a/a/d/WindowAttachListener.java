package g.q.a.a.d;

import android.view.View;
import android.view.Window;

/** Applies the status-bar style once the decor view is attached, then stops listening. */
public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public WindowAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        StatusBarUtils.applyStatusBarStyle(window, view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
