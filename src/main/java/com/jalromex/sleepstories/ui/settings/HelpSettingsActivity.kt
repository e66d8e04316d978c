/*
 * Help screen. The binding gets this activity as its click handler. The contact row opens
 * ContactActivity. The FAQ row logs an analytics action and then sets resetEvent, whose observer
 * restarts the animated tip in the second row, which is forced visible. The header icon gets a
 * finish listener, and finish plays a fade and slide exit.
 */
package com.jalromex.sleepstories.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ui.base.BaseBindingActivity
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.ui.contact.ContactActivity
import app.databinding.HelpSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.HelpSettingsFinishListener
import app.settings.ResetViewModel
import app.analytics2.AnalyticsTracker
import app.analytics2.logActionWithDefaults

class HelpSettingsActivity : BaseBindingActivity<HelpSettingsBinding>(), View.OnClickListener {

    override val logTag = "HelpActivity"

    override val layoutId = R.layout.activity_help_settings

    private val viewModel: ResetViewModel by viewModel()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.right_to_left)
    }

    /**
     * A null view and any id other than the two below do nothing.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.contact_us -> startActivity(Intent(this, ContactActivity::class.java))
                R.id.faq -> {
                    // Logs first and then signals, so the action is recorded before the tip
                    // animation restarts.
                    viewModel.preferences.profileRepository.logActionWithDefaults(Origin.Faq)
                    viewModel.resetEvent.value = Unit
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setActivity(this)
        binding.icon.setOnClickListener(HelpSettingsFinishListener(this))
        with(binding.secondRow) {
            root.isVisible = true
            // Owned by the activity, so the observer lasts for the activity's whole lifecycle.
            viewModel.resetEvent.observe(this@HelpSettingsActivity, Observer {
                animatedTip.restart()
            })
        }
    }
}
