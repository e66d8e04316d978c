/*
 * Holds the bedtime reminder screen's one-shot events and saves the reminder. The fragment posts
 * and observes these events. saveReminder reads the reminder from BedtimeRemindersManager and
 * records it through the service locator's profile and story completion repositories. If a
 * reminder is set, it also sends today's bedtime to the backend on an IO thread and reports
 * failure via errorEvent. The last request's Disposable is disposed when the view model is
 * cleared.
 */
package com.jalromex.sleepstories.ui.settings.subsettings

import androidx.lifecycle.ViewModel
import com.jalromex.sleepstories.data.account.AccountRepository
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeRemindersManager
import app.time.TimeFormatter
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import ui.components.LiveEvent
import io.reactivex.rxjava3.disposables.Disposable
import app.analytics.ServiceLocator
import app.holder.ValueHolder
import io.reactivex.rxjava3.schedulers.Schedulers

class BedtimeReminderViewModel(
    private val host: ServiceLocator,
    private val accountRepository: AccountRepository,
    val remindersManager: BedtimeRemindersManager,
    val settingsStore: ValueHolder
) : ViewModel() {

    /**
     * Holds only the latest backend request; stays null when no request was sent.
     */
    private var disposable: Disposable? = null

    /**
     * Ensure any requests subscribed to are unsubscribed from when the ViewModel
     * is cleared
     */
    override fun onCleared() {
        disposable?.dispose()
    }

    enum class ReminderStatus {
        ENABLED,
        DISABLED,
        UPDATED
    }

    val toggleEvent = LiveEvent<Unit>()
    val timeEvent = LiveEvent<Unit>()
    val repeatEvent = LiveEvent<Unit>()
    val permissionEvent = LiveEvent<Unit>()
    val reminderEvent = LiveEvent<BedtimeReminder>()
    val statusEvent = LiveEvent<ReminderStatus>()
    val soundEvent = LiveEvent<Unit>()
    val errorEvent = LiveEvent<Unit>()

    /** Posts the manager's current reminder, so the screen shows a changed time. */
    fun updateState() {
        reminderEvent.postValue(remindersManager.getReminder())
    }

    fun saveReminder() {
        // update UI
        reminderEvent.postValue(remindersManager.getReminder())

        // The user property gets the formatted time and whether a reminder is set, so turning the
        // reminder off is recorded too.
        host.profileRepository.setUserProperty(
            TimeFormatter.formatTime(remindersManager.getReminder().time),
            remindersManager.isSet()
        )

        host.storyCompletionRepository.logBedtimeReminder(remindersManager.getReminder())

        // if we're not set, we're done here
        if (!remindersManager.isSet()) return

        val time = remindersManager.getReminder().time
        // The stored time string is parsed, put on today's date, read as UTC and turned into
        // milliseconds: "22:30" gives today's UTC midnight plus 81,000 seconds, times 1000. A
        // string that fails to parse gives null, so no request is made.
        val tonightAtBedtime = try {
            val tomorrowsTime = LocalTime.parse(time)
            tomorrowsTime.atDate(LocalDate.now()).toEpochSecond(ZoneOffset.UTC) * 1000
        } catch (e: Exception) {
            null
        }

        // send reminder to the backend for push notifications
        disposable = tonightAtBedtime?.let {
            accountRepository.sendBedtimeReminder(tonightAtBedtime.toLong())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ }, { errorEvent.postValue(Unit) })
        }
    }
}
