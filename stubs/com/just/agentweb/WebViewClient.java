// Stand-in for AgentWeb's WebViewClient base, written for this project: the plain WebView client, so links
// open inside the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
