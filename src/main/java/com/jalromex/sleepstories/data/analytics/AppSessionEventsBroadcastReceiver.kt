/*
 * Receives session alarms, takes the AppSessionEvent out of the intent and passes it to
 * AppSessionEventsManager. The manager is looked up through getKoin() the first time a broadcast
 * arrives.
 */
package com.jalromex.sleepstories.data.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import fn.b_2
import hn.g_2
import rm.a_2
import timber.log.Timber

class AppSessionEventsBroadcastReceiver : BroadcastReceiver(), a_2 {

    private val appSessionEventsManager: AppSessionEventsManager by lazy(b_2.a.b()) {
        getKoin().f().d().g<AppSessionEventsManager>(AppSessionEventsManager::class, null, null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        Timber.tag(TAG).d("Session alarm triggered: %s", g_2.a0())
        // An intent without this extra, or with a value of another type, is dropped after the
        // first log line.
        val appSessionEvent = intent.getSerializableExtra("session_event_key")
                as? AppSessionEvent ?: return
        Timber.tag(TAG).d("Session alarm event: %s, delay: %s", appSessionEvent.name, appSessionEvent.delay)
        appSessionEventsManager.sessionEventTriggered(appSessionEvent)
    }

    companion object {
        const val TAG = "AppSessionEventsBroadcastReceiver"
    }
}
