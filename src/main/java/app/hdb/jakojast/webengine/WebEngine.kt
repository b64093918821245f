/*
 * Shows an HTML string in a WebView and reports the page's start, progress, title, finish and
 * main-frame errors to a WebListener. When webView is null, every call does nothing.
 */
package app.hdb.jakojast.webengine

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows an HTML text in a WebView. Pages resolve against the app's assets, so the pages' CSS can
 * use file:///android_asset/fonts/.
 */
class WebEngine(private val webView: WebView?, @Suppress("UNUSED_PARAMETER") activity: Activity?) {

    /**
     * These settings act on later loads, so call this before loadHtml.
     */
    fun initWebView() {
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
    }

    fun initListeners(listener: WebListener) {
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = listener.onStart()
            override fun onPageFinished(view: WebView?, url: String?) = listener.onLoaded()
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only a failure of the page itself is reported; a failed image or stylesheet
                // inside it is not.
                if (request?.isForMainFrame == true) listener.onNetworkError()
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) = listener.onProgress(newProgress)
            // A null title reaches the listener as "".
            override fun onReceivedTitle(view: WebView?, title: String?) = listener.onPageTitle(title ?: "")
        }
    }

    fun loadHtml(html: String) {
        // No history URL is passed, and relative paths in the HTML resolve under the assets.
        webView?.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }
}
