/*
 * Shows the terms settings screen. Its clicks either bring the about screen forward or load the
 * privacy policy or the terms in the in-app web view. It has no view model, and its only wiring is
 * the binding's click listener and the back button, both set up once in onCreate.
 */
package com.jalromex.sleepstories.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.databinding.TermsSettingsBinding
import com.jalromex.sleepstories.shared.ui.base.BaseActivity
import com.jalromex.sleepstories.ui.about.AboutActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity

class TermsSettingsActivity : BaseActivity<TermsSettingsBinding>(),
    View.OnClickListener {

    override fun getLayoutResId(): Int = 2131558448

    override fun getScreenName(): String = "TermsActivity"

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }

        // The view with id close navigates to AboutActivity instead of finishing, and unknown ids
        // are ignored.
        when (view.id) {
            R.id.close -> {
                openAbout()
            }
            R.id.privacy -> {
                openPrivacyPolicy()
            }
            R.id.tos -> {
                openTerms()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
    }

    private fun setupBinding() {
        binding.setClickListener(this)
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun openAbout() {
        val intent = Intent(this, AboutActivity::class.java)
        // With CLEAR_TOP, if AboutActivity is already in the task, the activities above it, this
        // one included, are closed and it comes forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun openPrivacyPolicy() {
        // Both policy pages go through WebViewActivity.createIntent with a fixed address, so
        // nothing here varies per user.
        startActivity(
            WebViewActivity.createIntent(this, "https://www.storyapp.example/privacy-policy/?lp")
        )
    }

    private fun openTerms() {
        startActivity(
            WebViewActivity.createIntent(this, "https://www.storyapp.example/terms-conditions/?lp")
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the given animation resources replace the default exit transition.
        overridePendingTransition(2130772003, 2130772023)
    }
}
