/*
 * Kind 0 navigates from the settings fragment to the terms screen. Any other kind clears the focus
 * of a settings row holder, passing false.
 */
package app.settings

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import focus.SettingsRowHolder
import navhost.FragmentNavigation
import navigation.ActionDirections

class NavigationAction(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val f = target as SettingsFragment
                FragmentNavigation.findNavController(f)
                    .navigateTo(ActionDirections(R.id.action_settingsFragment_to_termsSettingsFragment))
            }
            else -> (target as SettingsRowHolder).clearFocus(false)
        }
        return Unit
    }
}
