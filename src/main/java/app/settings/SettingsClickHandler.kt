/*
 * Click callback chosen by kind: 0 sends the settings-to-bedtime-reminder action through a9.c_2
 * for the SettingsFragment target; any other kind stores value, cast to Long?, into the target's
 * H.
 */
package app.settings

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import androidx.navigation.ActionOnlyNavDirections

class SettingsClickHandler(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val frag = target as SettingsFragment
            a9.c_2.a(frag).c(
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_bedtimeReminderFragment)
            )
        } else {
            (target as w.y0_2).H = value as Long?
        }
    }
}
