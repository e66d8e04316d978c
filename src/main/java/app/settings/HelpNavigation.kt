/*
 * Kind 0 opens the help settings screen from the settings fragment with custom enter and exit
 * animations. Any other kind asks a settings row holder to move its focus, passing 6.
 */
package app.settings

import android.content.Intent
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.settings.HelpSettingsActivity
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import focus.SettingsRowHolder

class HelpNavigation(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val f = target as SettingsFragment
                f.launchActivity(Intent(f.requireHostContext(), HelpSettingsActivity::class.java), null)
                // The transition override comes after the launch, as Android requires for it to
                // affect the new screen; it is skipped when no host activity is attached.
                @Suppress("DEPRECATION")
                f.hostActivity()?.overridePendingTransition(R.anim.enter, R.anim.exit)
            }
            else -> (target as SettingsRowHolder).moveFocus(6)
        }
        return Unit
    }
}
