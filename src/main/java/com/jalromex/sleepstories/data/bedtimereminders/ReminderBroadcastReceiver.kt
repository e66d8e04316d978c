/*
 * Handles a fired bedtime reminder alarm: it logs the current time, passes the event to
 * BedtimeRemindersManager, and records an analytics event only when bedtimeReminderTriggered
 * returns true.
 */
package com.jalromex.sleepstories.data.bedtimereminders

import app.analytics.ServiceLocator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.time.LocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

open class ReminderBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Both fields are resolved lazily through Koin on first use, so Koin must be started before
     * onReceive runs.
     */
    private val bedtimeRemindersManager: BedtimeRemindersManager by inject()
    private val analyticsManager: ServiceLocator by inject()

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        Timber.tag("ReminderReceiver").d("Reminder alarm triggered: %s", LocalDateTime.now())
        if (bedtimeRemindersManager.bedtimeReminderTriggered()) {
            analyticsManager.getProfileRepository().logBedtimeReminderShown()
        }
    }
}
