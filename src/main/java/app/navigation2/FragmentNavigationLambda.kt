/*
 * Dispatches on kind: 0 tests that a name is missing from a deep link's argument names, 1 sets the
 * favorites screen to LOADING, 2 navigates from settings to the play schedule screen, and 3
 * disposes a resource. Any other kind passes a Long to a callback and returns the callback's
 * result instead of Unit.
 */
package app.navigation2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.library.favorites.FavoritesFragment
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import reactive.DisposableResource
import app.ui2.LoadState

class FragmentNavigationLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> !(target as NavDeepLink).argumentsNames.contains(p1 as String)
        1 -> {
            (target as FavoritesFragment).binding.setState(LoadState.LOADING)
            Unit
        }
        2 -> {
            (target as SettingsFragment).findNavController().navigate(
                ActionOnlyNavDirections(
                    R.id.action_settingsFragment_to_playScheduleFragment
                )
            )
            Unit
        }
        3 -> {
            (target as DisposableResource).dispose()
            Unit
        }
        else -> (target as (Long) -> Any?).invoke(p1 as Long)
    }

}
