/*
 * Shows a premium upsell popup for a mindfulness program, with the subscribe button's label
 * supplied by a PurchaseButtonHelper built on the application's remote config repository. Callers
 * build the launching intent with createIntent, which stores the program name under the key that
 * readProgramName reads back. Subscribe forwards that name to SubscribeIntents and closes the
 * popup, while close just finishes.
 */
package com.jalromex.sleepstories.ui.subscribe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalromex.sleepstories.BaseApplication
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.RemoteConfigRepository
import com.jalromex.sleepstories.data.billing.PurchaseButtonHelper
import com.jalromex.sleepstories.databinding.MindfulnessPopupBinding
import com.jalromex.sleepstories.shared.ui.base.BaseActivity

class MindfulnessPremiumPopupActivity : BaseActivity<MindfulnessPopupBinding>() {
    private lateinit var remoteConfigRepository: RemoteConfigRepository
    private lateinit var purchaseButtonHelper: PurchaseButtonHelper

    /**
     * Must match the literal key in createIntent, or readProgramName returns null.
     */
    private var programNameKey = "program_name_ref"

    /**
     * Returns null when the activity was started without extras or without this key.
     */
    private fun readProgramName(): String? {
        return intent.extras?.getString(programNameKey)
    }

    override fun getLayoutId(): Int = R.layout.mindfulness_popup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both fields are set here, before the click listeners below can use them.
        remoteConfigRepository = (application as BaseApplication).remoteConfigRepository
        purchaseButtonHelper = PurchaseButtonHelper(remoteConfigRepository, application as BaseApplication)

        // Button text
        binding.subscribeButton.highlightText.text = purchaseButtonHelper.getPurchaseButtonText()

        // Close button
        binding.closeButton.setOnClickListener {
            finish()
        }

        // Subscribe button
        binding.subscribeButton.setOnClickListener {
            val intent = SubscribeIntents.mindfulnessPopupIntent(this, readProgramName())
            startActivity(intent)
            // Finishing removes the popup from the back stack, so leaving the subscribe screen
            // does not return to it.
            finish()
        }
    }

    override fun getScreenName(): String {
        return "MindfulnessActivity"
    }

    companion object {

        fun createIntent(context: Context, programName: String): Intent =
            Intent(context, MindfulnessPremiumPopupActivity::class.java).apply {
                putExtra("program_name_ref", programName)
                // If this activity already exists in the task, the activities above it are
                // cleared.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }
}
