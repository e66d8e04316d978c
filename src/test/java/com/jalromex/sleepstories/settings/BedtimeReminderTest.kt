/*
 * Sets a bedtime reminder through the settings screen's time picker and finds the alarm it
 * schedules with the AlarmManager shadow. That alarm must target ReminderBroadcastReceiver at the
 * chosen local time. Firing it by sending its PendingIntent must post one notification. The test
 * then cancels the reminder and fires the alarm still queued, expecting no second notification and
 * no further alarm after it.
 */
package com.jalromex.sleepstories.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.bedtimereminders.ReminderBroadcastReceiver
import com.jalromex.sleepstories.start.StubBackend
import com.jalromex.sleepstories.start.click
import com.jalromex.sleepstories.start.idle
import com.jalromex.sleepstories.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalTime
import java.time.ZoneId
import java.time.Instant

/** The bedtime reminder: its time, the alarm it sets and the notification when that fires. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BedtimeReminderTest {

    companion object {
        @ClassRule @JvmField val backend = StubBackend()
    }

    @Test
    fun theReminderRingsAtItsTimeUntilItIsTurnedOff() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val settings = openSettings("bedtime@example.com")
        click(settings, string(R.string.bedtime_reminders))
        // The button shows the time in effect before any change; tapping it opens the time picker
        // dialog.
        click(settings, "7:00 pm")
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 21:30 in 24-hour form is expected back on screen as 9:30 pm.
        picker.updateTime(21, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(settings, string(R.string.set_reminder))

        assertTrue(texts(settings).containsAll(listOf("9:30 pm", string(R.string.cancel_reminder))))
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(ReminderBroadcastReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The trigger time becomes a wall-clock time in the device's zone with seconds and nanos
        // dropped, so an alarm at 21:30:00 or at 21:30:45 both equal LocalTime.of(21, 30).
        assertEquals(LocalTime.of(21, 30), Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalTime().withSecond(0).withNano(0))
        // Sending the PendingIntent delivers the broadcast as the alarm would; the idle lets the
        // receiver post its notification.
        alarm.operation!!.send()
        idle(1)
        assertEquals(1, notifications.allNotifications.size)

        // Turned off, the alarm set for the next evening rings no more and sets no other.
        click(settings, string(R.string.cancel_reminder))
        // nextScheduledAlarm removes the alarm it returns, so the first alarm is already gone and
        // this is the one queued after the first firing; peekNextScheduledAlarm then shows whether
        // firing it queued yet another.
        alarms.nextScheduledAlarm!!.operation!!.send()
        idle(1)
        assertEquals(1, notifications.allNotifications.size)
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
