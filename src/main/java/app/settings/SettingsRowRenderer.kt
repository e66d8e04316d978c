/*
 * Captures the row list plus the reminder and timer update, so the lazy list can draw any index as
 * a SettingsRow; an index outside the list throws.
 */
package app.settings

import androidx.compose.runtime.Composable
import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate

class SettingsRowRenderer(
    val items: List<SettingsRowData>,
    val reminder: BedtimeReminder?,
    val update: PlaySleepTimerUpdate?,
) {
    @Composable
    operator fun invoke(index: Int) {
        SettingsRow(
            data = items[index],
            reminder = reminder,
            update = update,
        )
    }
}
