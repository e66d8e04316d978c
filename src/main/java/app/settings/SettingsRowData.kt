/*
 * Describes one settings row: its icon drawable, label string, chip flags and click action.
 */
package app.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SettingsRowData(
    @DrawableRes val iconId: Int,
    @StringRes val textResId: Int,
    val isBedtimeReminder: Boolean = false,
    val isPlaySchedule: Boolean = false,
    val onClick: () -> Unit
)
