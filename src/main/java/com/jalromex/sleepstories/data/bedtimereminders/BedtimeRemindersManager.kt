/*
 * Keeps one daily bedtime reminder going by chaining one-shot alarms, and posts a notification
 * with rotating text when the reminder runs. The settings source holds the time, the on/off flag,
 * the Friday/Saturday exclusion flag and the text index. The text source supplies the list of
 * titles and bodies. Every setter saves its value and then calls setNextReminderAlarm.
 * bedtimeReminderTriggered shows the notification first and then schedules the next alarm, so the
 * chain continues only through that call. startReminder schedules an alarm only when no matching
 * broadcast PendingIntent (request code 1234) exists yet.
 */
package com.jalromex.sleepstories.data.bedtimereminders

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.ui.main.MainActivity
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import timber.log.Timber

class BedtimeRemindersManager(
    private val appInfoRepository: AppInfoRepository,
    private val bedtimeRemindersSettingsDataSource: BedtimeRemindersSettingsDataSource,
    private val bedtimeRemindersRemoteConfigDataSource: BedtimeRemindersRemoteConfigDataSource,
    val context: Context
) {

    companion object {
        private const val TAG = "BedtimeRemindersManager"
        private const val CHANNEL_ID = "com.jalromex.sleepstories.bedtimereminders"
        private const val CHANNEL_NAME = "Bedtime Reminders"
        /**
         * A fixed ID means a new reminder replaces one that is still on screen instead of adding a
         * second.
         */
        private const val NOTIFICATION_ID = 123
    }

    /**
     * Stays null until showReminderNotification assigns it, and createNotificationChannel does
     * nothing while it is null.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Android reads this as 0 ms of delay followed by 1000 ms of vibration. The channel and the
     * builder share it.
     */
    private val vibratePattern = longArrayOf(0, 1000)

    private fun createNotificationChannel(soundUri: Uri) {
        notificationManager?.let {
            // Android keeps a channel's sound, vibration and importance once the channel exists,
            // so edits to these values reach only devices where the channel has not been created
            // yet.
            if (it.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableLights(true)
                    vibrationPattern = vibratePattern
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                channel.setSound(soundUri, audioAttributes)
                it.createNotificationChannel(channel)
            }
        }
    }

    private fun getNextReminderDate(): LocalDate {
        val reminderLocalDateTime = bedtimeRemindersSettingsDataSource.getReminderLocalDateTime()
        val now = LocalDateTime.now()
        // With a time of 19:00, a check at 20:15 returns tomorrow and a check at 18:30 returns
        // today. If the time equals now, isBefore is false and today is returned.
        return if (reminderLocalDateTime.isBefore(LocalDateTime.now())) {
            now.plusDays(1)
        } else {
            now
        }.toLocalDate()
    }

    private fun getNotification(): Notification? {
        val soundUri =
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.raw.reminders_sound}".toUri()
        createNotificationChannel(soundUri)
        val remindersTexts = getReminderText()
        // An empty text list ends the work here, after the channel has already been created, so no
        // notification is posted.
        if (remindersTexts == null) {
            return null
        }
        Timber.tag(TAG).d("Notification title: %s", remindersTexts.title)
        Timber.tag(TAG).d("Notification body: %s", remindersTexts.body)
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)

        val notificationIntent = Intent(context, MainActivity::class.java).apply {
            action = "bedtime_reminders_opened"
        }
        // Opening the notification starts MainActivity with its parent back stack.
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent that uses request code 0.
        val notificationPendingIntent =
            TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(notificationIntent)
                .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)

        with(notificationBuilder) {
            setSmallIcon(R.drawable.app_logo_roundsquare_singlecolor_72dp_red)
            setContentIntent(notificationPendingIntent)
            setVibrate(vibratePattern)
            setAutoCancel(true)
            priority = NotificationCompat.PRIORITY_HIGH
            setContentTitle(remindersTexts.title)
            setContentText(remindersTexts.body)

            // The sound is only set if the app is in the foreground
            if (appInfoRepository.isAppInForeground) {
                setSound(soundUri)
            }

            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.app_logo_roundsquare_poweredby_circle_red_192px))
        }

        return notificationBuilder.build()
    }

    private fun getReminderText(): RemindersTexts? {
        // The index is read before it is advanced. This reminder shows the current entry and the
        // next reminder shows the following one.
        val remindersIndexValue = bedtimeRemindersSettingsDataSource.remindersTextIndex
        Timber.tag(TAG).d("Reminder index: %s", remindersIndexValue)

        val reminderList = bedtimeRemindersRemoteConfigDataSource.getRemindersList()
        Timber.tag(TAG).d("Reminder list size: %s", reminderList.size)

        // Example with 3 texts and a stored index of 2: text 2 is shown and 0 is stored. With an
        // empty list, 0 is stored.
        bedtimeRemindersSettingsDataSource.incrementRemindersTextIndex(reminderList.size)

        return if (reminderList.isEmpty()) {
            Timber.tag(TAG).d("Reminders list is empty")
            null
        } else {
            // If the list has shrunk below the stored index, the first text is used and the stored
            // index still advances.
            if (remindersIndexValue < reminderList.size) {
                reminderList[remindersIndexValue]
            } else {
                Timber.tag(TAG).d("Reminders index out of range, using first item")
                reminderList[0]
            }
        }
    }

    private fun isExcludedDate(date: LocalDate): Boolean {
        // Only Friday and Saturday count as excluded, and only when the exclude flag is on.
        return date.dayOfWeek == DayOfWeek.FRIDAY || date.dayOfWeek == DayOfWeek.SATURDAY
    }

    private fun setNextReminderAlarm() {
        Timber.tag(TAG).d("Set next reminder alarm")

        // Returns without cancelling an alarm that is already scheduled. When that alarm fires,
        // the isSet check in showReminderNotification suppresses the notification and this check
        // ends the chain.
        if (!bedtimeRemindersSettingsDataSource.isSet()) {
            Timber.tag(TAG).d("Reminder not activated. Stopping...")
            return
        }

        val reminderTime = LocalTime.parse(bedtimeRemindersSettingsDataSource.getReminderTime())
        Timber.tag(TAG).d("Reminder time: %s", reminderTime)
        val reminderDate = getNextReminderDate()
        Timber.tag(TAG).d("Next reminder date: %s", reminderDate)
        val reminderDateTimeInMillis =
            1000 * (reminderDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + reminderTime.toSecondOfDay())

        val millisUntilNextAlarm = reminderDateTimeInMillis - Instant.now().toEpochMilli()
        Timber.tag(TAG).d("Millis until next alarm: %s", millisUntilNextAlarm)

        // We set the next alarm when the current alarm is triggered.
        // So each alarm will trigger a notification and then set the next one.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val reminderReceiverIntent = Intent(context, ReminderBroadcastReceiver::class.java)
        // Request code 1234 and the receiver class must match startReminder's lookup.
        // FLAG_CANCEL_CURRENT leaves only one such PendingIntent.
        val reminderReceiverPendingIntent = PendingIntent.getBroadcast(
            context,
            1234,
            reminderReceiverIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Setting an alarm with an equal PendingIntent replaces the earlier alarm. RTC_WAKEUP
        // wakes the device, but set() may be delivered inexactly on recent Android versions.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + millisUntilNextAlarm,
            reminderReceiverPendingIntent
        )
    }

    private fun showReminderNotification(): Boolean {
        Timber.tag(TAG).d("Try showing notification")
        if (!bedtimeRemindersSettingsDataSource.isSet()) {
            Timber.tag(TAG).d("Bedtime reminder not set")
            return false
        }

        val currentDate = LocalDate.now()
        Timber.tag(TAG).d("Current date: %s", LocalDateTime.now())
        Timber.tag(TAG).d("Current day: %s", LocalDateTime.now().dayOfWeek.name)
        Timber.tag(TAG).d("isExcluded set: %s", bedtimeRemindersSettingsDataSource.isExcludeSet())
        // A skipped day still reaches setNextReminderAlarm through bedtimeReminderTriggered, so
        // the chain carries on to the next day.
        if (isExcludedDate(currentDate) && bedtimeRemindersSettingsDataSource.isExcludeSet()) {
            Timber.tag(TAG).d("Current day is excluded")
            return false
        }
        Timber.tag(TAG).d("Current day is not excluded")

        // Show notification
        val notificationManager = this@BedtimeRemindersManager.context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Must be assigned before getNotification, because channel creation depends on this field.
        this.notificationManager = notificationManager
        val reminderNotification = getNotification() ?: return false
        this.notificationManager?.notify(NOTIFICATION_ID, reminderNotification)
        Timber.tag(TAG).d("Notification shown")
        return true
    }

    fun bedtimeReminderTriggered(): Boolean {
        // Rescheduling runs whether or not a notification was shown, so excluded days and empty
        // text lists do not stop the chain.
        val wasReminderShown = showReminderNotification()
        setNextReminderAlarm()
        return wasReminderShown
    }

    /**
     * Only clears the saved flag. A pending alarm still fires and then stops at the isSet checks.
     */
    fun cancelReminder() {
        bedtimeRemindersSettingsDataSource.cancelReminder()
    }

    fun getReminder(): BedtimeReminder {
        return BedtimeReminder(
            time = bedtimeRemindersSettingsDataSource.getReminderTime(),
            isSet = bedtimeRemindersSettingsDataSource.isSet(),
            isExcluded = bedtimeRemindersSettingsDataSource.isExcludeSet()
        )
    }

    fun isSet(): Boolean {
        return bedtimeRemindersSettingsDataSource.isSet()
    }

    fun setExclude(isChecked: Boolean) {
        bedtimeRemindersSettingsDataSource.setExclude(isChecked)
        setNextReminderAlarm()
    }

    fun setReminder() {
        bedtimeRemindersSettingsDataSource.setReminder()
        setNextReminderAlarm()
    }

    fun setTime(hour: Int, minute: Int) {
        // LocalTime.toString gives "HH:mm" when seconds are zero, for example (7, 5) becomes
        // "07:05", which LocalTime.parse reads back.
        val formattedTime = LocalTime.of(hour, minute).toString()
        bedtimeRemindersSettingsDataSource.setTime(formattedTime)
        setNextReminderAlarm()
    }

    fun startReminder() {
        Timber.tag(TAG).d("Checking if reminder alarm is active")
        val intent = Intent(context, ReminderBroadcastReceiver::class.java)
        // With FLAG_NO_CREATE the call returns null instead of creating a PendingIntent, so a
        // non-null result means a matching one already exists.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            1234,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        if (pendingIntent != null) {
            Timber.tag(TAG).d("Alarm already active")
        } else {
            Timber.tag(TAG).d("Alarm not active. Starting...")
            setNextReminderAlarm()
        }
    }
}
