package com.jalromex.sleepstories.ui.subscribe

import android.content.Context
import android.content.Intent
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity

/**
 * Intents of the subscribe screen for the older screens (written from their callers: found
 * nowhere). They open the manifest's subscribe screen with the analytics parameters it reads
 * under "program_name_ref".
 */
object SubscribeIntents {

    /** From the mindfulness popup: the program the user was in is named as the playlist. */
    @JvmStatic
    fun mindfulnessPopupIntent(context: Context, programName: String?): Intent =
        Intent(context, SubscribeActivity::class.java).apply {
            putExtra(
                "program_name_ref",
                AccountAnalyticsParams(action = Action.SUBSCRIBE_TAPPED, playlistName = programName)
            )
        }
}
