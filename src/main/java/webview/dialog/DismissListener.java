/*
 * Destroys the held web view once its dialog is dismissed, releasing it; the view cannot be used
 * again after that.
 */
package webview.dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final CompatWebView webView;

    public DismissListener(CompatWebView webView) {
        this.webView = webView;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.webView.destroy();
    }
}
