/*
 * Configures the held web view when the dialog is shown, enabling scripts, zoom and fit-to-width
 * layout, then loads one fixed page.
 */
package webview.dialog;

import android.content.DialogInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final CompatWebView webView;

    public ShowListener(CompatWebView webView) {
        this.webView = webView;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // With the wide viewport on, overview mode zooms out so the page fits the view's width.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pages come from the network each time, not from cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebView webView = this.webView;
        // A default client keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        WebView webView2 = this.webView;
        webView2.loadUrl("https://privacy-policy.example/home");
    }
}
