/*
 * Shows a parental gate in front of an outside link. The uri comes in as an intent extra and is
 * kept on the view model. The Compose screen's two callbacks only push events into the view
 * model's streams. The observers registered in onCreate turn those events into actions: opening
 * the uri with ACTION_VIEW, or finishing the activity.
 */
package com.jalromex.sleepstories.ui.parentalgate

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import app.analytics2.logActionWithDefaults
import com.jalromex.sleepstories.domain.ParentalGate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.PortraitActivity
import viewmodel.PreferencesViewModel

class ParentalGateActivity : PortraitActivity() {
    private val viewModel: PreferencesViewModel by viewModel()

    @SuppressLint("UnrememberedMutableState")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or is not a Uri, extraUri stays null.
        viewModel.extraUri = intent.getParcelableExtra<Parcelable>("extra_uri_key") as? Uri
        setContent {
            ParentalGateScreen(
                    parentalTextCallback = { solution ->
                        if (ParentalGate.isValidSolution(solution)) {
                            // On a valid solution, the stored uri event is pushed before the close
                            // event.
                            viewModel.navigateToWebView.i(viewModel.extraUri)
                            viewModel.closeParentalGate.i(Unit)
                        } else {
                            // On a wrong solution, only the failure stream fires, so the link is
                            // never opened.
                            viewModel.closeParentalGateFail.i(Unit)
                            viewModel.analytics.appAnalytics().logAppBackgrounded()
                        }
                    },
                    parentalGateResetCodeCallback = {
                        viewModel.closeParentalGateFail.i(Unit)
                        viewModel.analytics.appAnalytics().logAppBackgrounded()
                        viewModel.closeParentalGate.i(Unit)
                    }
            )
        }
        viewModel.navigateToWebView.observe(this, { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) })
        viewModel.closeParentalGate.observe(this, { finish() })
        viewModel.closeParentalGateFail.observe(this, { finish() })
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including the first one and each return from the opened link.
        viewModel.analytics.appAnalytics().logActionWithDefaults(
                origin = Origin.ParentalGate,
                action = Action.CRM_LINK
        )
    }

    /**
     * createIntent writes the same extra key that onCreate reads.
     */
    companion object {
        /** The gate for an outside link: the uri is opened once the gate is passed. */
        @JvmStatic
        fun createIntent(context: Context, uri: Uri): Intent =
                Intent(context, ParentalGateActivity::class.java).putExtra("extra_uri_key", uri)
    }
}
