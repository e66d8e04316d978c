/*
 * Hosts the subscription screen as Compose content in a portrait activity. On destruction, it
 * hands itself to four injected objects before the base teardown runs.
 */
package com.jalromex.sleepstories.ui.subscription

import android.os.Bundle
import androidx.activity.compose.setContent
import app.home.ActiveActivityTracker
import app.subscribe.ActivityReference
import com.jalromex.sleepstories.ui.account.LoginNavigator
import com.jalromex.sleepstories.ui.profiles.ActivityHolder
import org.koin.android.ext.android.inject
import ui.base.PortraitActivity

class SubscribeActivity : PortraitActivity() {

    /**
     * Koin's inject delegates resolve lazily, so these four objects are first fetched in
     * onDestroy, not at creation.
     */
    val loginNavigator by inject<LoginNavigator>()
    val sessionService by inject<ActiveActivityTracker>()
    val profileService by inject<ActivityHolder>()
    val sleepService by inject<ActivityReference>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a flag on the shared Iterable SDK instance
        com.iterable.iterableapi.c_2.p.e().F = true
        // SubscribeScreen receives the activity itself rather than a plain context.
        setContent { SubscribeScreen(this) }
    }

    override fun onDestroy() {
        sessionService.onActivityDestroyed(this)
        loginNavigator.unbindActivity(this)
        profileService.clearIfSame(this)
        sleepService.clearIfMatches(this)
        super.onDestroy()
    }
}
