package web

import android.app.Activity
import android.webkit.WebViewClient

/**
 * The web view screen's client: pages and the links followed in them load inside the screen's
 * WebView instead of an outside browser.
 */
class ActivityWebViewClient(val activity: Activity) : WebViewClient()
