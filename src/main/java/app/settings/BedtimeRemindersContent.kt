/*
 * Fills a lazy reminder list with one item per entry in reminders, passing the item count, a null
 * key, a content-type function and a composable block. The block renders each item from the
 * reminder list, the bedtime reminder and the sleep-timer update.
 */
package app.settings

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate
import lambdas.ComposableBlock
import lazylist.ReminderListScope

class BedtimeRemindersContent(
    val reminders: List<Any?>,
    val bedtimeReminder: BedtimeReminder,
    val sleepTimerUpdate: PlaySleepTimerUpdate
) : (ReminderListScope) -> Unit {
    override fun invoke(p1: ReminderListScope) {
        p1.addItems(
            reminders.size,
            null,
            ReminderContentType(reminders),
            ComposableBlock(
                2039820996,
                true,
                ReminderItem(reminders, bedtimeReminder, sleepTimerUpdate)
            )
        )
    }
}
