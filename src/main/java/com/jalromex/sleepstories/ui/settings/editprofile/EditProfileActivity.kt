/*
 * Hosts a Compose account screen backed by AccountViewModel. onCreate first copies the account
 * manager's subscription validity and current user into the view model, and only then registers
 * observers and sets the content, so the composable starts from filled state. A navigation event
 * closes the activity. If the account is logged out at that moment, the app also restarts at the
 * intro in a new task. onResume logs an EditProfile action each time the screen returns to the
 * foreground.
 */
package com.jalromex.sleepstories.ui.settings.editprofile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Observer
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountState
import com.jalromex.sleepstories.ui.intro.IntroActivity
import ui.base.PortraitActivity
import app.account.AccountViewModel
import account.AccountContent
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileActivity : PortraitActivity() {

    val viewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountManager = viewModel.accountManager
        viewModel.isSubscriptionValid = accountManager.isAccountSubscriptionValid
        // The same validity flag is also pushed into subscriptionValidEvents, so anything
        // observing that stream sees the value read just above.
        viewModel.subscriptionValidEvents.value = viewModel.isSubscriptionValid
        viewModel.user = accountManager.account.user

        // Events
        viewModel.userEvents.observe(this, Observer { handleUser(it) })
        viewModel.errorEvents.observe(this, Observer { handleError(it) })
        viewModel.navigationEvents.observe(this, Observer { handleNavigation(it) })
        setContent { AccountContent() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs again; only the origin is
        // set.
        viewModel.analytics.tracker().logAction(
            origin = Origin.EditProfile,
            action = null,
            tag = null,
            originCustomType = null,
            originCustomLabel = null,
        )
    }

    private fun handleUser(user: Any?) {

    }

    private fun handleError(reason: Any?) {

    }

    private fun handleNavigation(destination: Any?) {
        // Once the account is deleted (logged out), the app starts over at the intro, as after
        // signing out.
        if (viewModel.accountManager.accountState == AccountState.LOGGED_OUT) {
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot
            // return to the settings of the removed account.
            startActivity(IntroActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        // Runs for every navigation event, whatever the account state.
        finish()
    }
}
