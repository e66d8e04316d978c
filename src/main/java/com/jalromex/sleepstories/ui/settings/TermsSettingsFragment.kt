/*
 * Shows the terms menu and opens the about screen or a web page for the terms or the privacy
 * policy when the matching row is tapped. The fragment itself is the rows' click listener, set in
 * onViewCreated, while binding.icon gets a TermsBackListener.
 */
package com.jalromex.sleepstories.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.ButtonRowHolder
import app.settings.TermsBackListener
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.shared.ui.base.BaseFragment
import com.jalromex.sleepstories.ui.about.AboutActivity
import com.jalromex.sleepstories.ui.webview.WebViewActivity

class TermsSettingsFragment : BaseFragment<ButtonRowHolder>(), View.OnClickListener {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the layout's binding expressions observe LiveData using this fragment's lifecycle.
        binding.lifecycleOwner = this
        // The three rows hand their taps to onClick.
        binding.setClickListener(this)
        binding.icon.setOnClickListener(TermsBackListener(this))
    }

    override val layoutId: Int = R.layout.fragment_terms_settings

    override val logTag: String = "TermsFragment"

    override fun onClick(v: View?) {
        // Any other view id, or a null view, is ignored.
        when (v?.id) {
            R.id.about -> {
                val intent = Intent(activity, AboutActivity::class.java)
                    .apply {
                        // Closes any activities above an existing AboutActivity in the task rather
                        // than stacking a second copy.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                startActivity(intent)
            }
            R.id.terms_and_conditions -> {
                startActivity(
                    WebViewActivity.createIntent(
                        activity = requireActivity(),
                        extra = "https://www.company.example/terms-conditions/?lp"
                    )
                )
            }

            R.id.privacy_policy -> {
                startActivity(
                    WebViewActivity.createIntent(
                        activity = requireActivity(),
                        extra = "https://www.company.example/privacy-policy/?lp"
                    )
                )
            }
        }
    }
}
