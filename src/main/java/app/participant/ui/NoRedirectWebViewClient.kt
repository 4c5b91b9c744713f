/*
 * Leaves every URL for the WebView to load itself, because shouldOverrideUrlLoading returns false
 * for each request.
 */
package app.participant.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Represents no redirect web view client.
 */
class NoRedirectWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        return false
    }
}
