/*
 * Signs in, then builds MoshiFCMMessagingService with an intent shaped like a messaging event and
 * runs its start command. It checks that exactly one notification was posted with the message's
 * title, then takes the link from the notification's content intent, resolves it with view and
 * checks that following it lands on SettingsActivity.
 */
package com.jalromex.sleepstories.main

import android.app.NotificationManager
import android.content.Intent
import com.jalromex.sleepstories.fcm.MoshiFCMMessagingService
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.follow
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.signIn
import com.jalromex.sleepstories.start.start
import com.jalromex.sleepstories.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push with a destination shows a notification, and tapping it opens that destination. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun aPushNotificationOpensItsDestination() {
        follow(signIn("push@example.com", "bedtime1"))
        // As FCM delivers a message: its data payload as extras of the messaging event.
        val message = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
            .putExtra("title", "Time for bed").putExtra("body", "Set a bedtime reminder")
            .putExtra("itbl", """{"messageId":"m1","isGhostPush":false,"defaultAction":{"type":"openUrl","data":"moshitwilightapp://settings/bedtime_reminder"}}""")
        // create then startCommand hands the service the message intent, with no flags and start
        // id 1.
        Robolectric.buildService(MoshiFCMMessagingService::class.java, message).create().startCommand(0, 1)
        idle(1)

        val app = RuntimeEnvironment.getApplication()
        // single fails if the service posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Time for bed", shadowOf(notification).contentTitle)
        // The saved intent's data is resolved afresh by view, so this checks that the link the
        // notification carries leads to the settings screen, not that the pending intent itself
        // starts it.
        val shown = follow(start(shadowOf(notification.contentIntent).savedIntent.let { view(it.dataString!!) }))
        assertTrue(shown.javaClass.name, shown is SettingsActivity)
    }
}
