/*
 * Dispatches on kind: 0 tests that a destination's id has no key in the controller's back stack
 * map, 1 triggers the activity's back press, and any other kind stores text into a state.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import com.jalromex.sleepstories.ui.settings.SettingsFragment

class DestinationDialogLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> !(target as NavController).backStackMap.containsKey((p1 as NavDestination).id)
        1 -> {
            (target as SettingsFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            Unit
        }
        else -> {
            val content = p1 as String
            // Text longer than 160 characters is ignored, and the state keeps its previous value.
            if (content.length <= 160) (target as MutableState<String>).value = content
            Unit
        }
    }

}
