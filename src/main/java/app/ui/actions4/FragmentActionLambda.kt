/*
 * Runs one of two fragment actions, chosen by i. With i = 0 the value must be a Boolean, and the
 * FavoritesFragment shows the add or remove confirmation text. Any other i ignores the value and
 * sends a SettingsFragment to the manage-subscription screen.
 */
package app.ui.actions4

import app.navigation.fragment.c_2
import app.ui.feedback.showText
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.library.favorites.FavoritesFragment
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import kotlin.Unit
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections

class FragmentActionLambda(val i: Int, val fragment: Fragment) : Function1 {
    override fun invoke(value: Any?): Any? {
        when (i) {
            0 -> {
                val b: Fragment = fragment as FavoritesFragment
                if (value as Boolean) {
                    showText(b.a0(), b.v(R.string.add_to_favorites_success), -1)
                } else {
                    showText(b.a0(), b.v(R.string.remove_from_favorites_success), -1)
                }
                return Unit
            }
        }
        // Every i except 0 reaches this line, so the fragment must be a SettingsFragment or the
        // cast throws ClassCastException.
        val b = fragment as SettingsFragment
        c_2.a(b).c(
            ActionOnlyNavDirections(
                R.id.action_settingsFragment_to_manageSubscriptionSettingsFragment
            )
        )
        return Unit
    }
}
