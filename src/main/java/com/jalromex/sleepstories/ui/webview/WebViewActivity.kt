/*
 * Shows a web page whose URL arrives as an intent extra, with a listener on an image view and a
 * back callback that closes the screen. createIntent writes the URL under the same key that
 * onCreate reads.
 */
package com.jalromex.sleepstories.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import app.databinding.ImageWebViewBinding
import com.jalromex.sleepstories.R
import ui.base.BaseBindingActivity
import web.ActivityClickListener
import web.ActivityWebViewClient

class WebViewActivity : BaseBindingActivity<ImageWebViewBinding>() {
    override val logTag: String = "WebViewActivity"

    override val layoutId: Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            webView.webViewClient = ActivityWebViewClient(this@WebViewActivity)
            imageView.setOnClickListener(ActivityClickListener(this@WebViewActivity))
            webView.apply {
                settings.run {
                    setSafeBrowsingEnabled(false)
                    javaScriptEnabled = true
                }
                // For example, createIntent(activity, null) stores a null extra, getStringExtra
                // returns null, and the fixed address loads instead.
                loadUrl(intent.getStringExtra("url_extra") ?: "https://www.company.example/")
            }
        }

        // Back closes the activity outright rather than stepping back through the WebView's page
        // history.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(activity: Activity, extra: String?): Intent {
            return Intent(activity, WebViewActivity::class.java).apply {
                putExtra("url_extra", extra)
            }
        }
    }
}
