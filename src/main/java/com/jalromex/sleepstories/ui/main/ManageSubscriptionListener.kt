/*
 * Opens the settings screen at its manage-subscription section when the duplicated-subscription
 * dialog asks for it, starting it from the router's context.
 */
package com.jalromex.sleepstories.ui.main

import com.jalromex.sleepstories.data.OnDuplicatedSubscriptionListener
import com.jalromex.sleepstories.data.SettingsScreen
import com.jalromex.sleepstories.ui.settings.SettingsActivity

class ManageSubscriptionListener(
    private val activity: MainActivity,
) : OnDuplicatedSubscriptionListener {
    override fun onManageSubscription() {
        // mainActivityRouter is lateinit, so this may only run after MainActivity.onCreate has
        // assigned it.
        val context = activity.mainActivityRouter.context
        context.startActivity(SettingsActivity.createIntent(context, SettingsScreen.MANAGE_SUBSCRIPTION))
    }
}
