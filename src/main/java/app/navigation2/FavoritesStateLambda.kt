/*
 * Dispatches on kind: 0 checks that a name is not among a deep link's argument names, 1 shows a
 * favorites result, 2 opens the app settings screen, and other kinds forward animation frames to a
 * callback.
 */
package app.navigation2

import android.content.Intent
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.navigation.NavDeepLink
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.library.favorites.FavoritesFragment
import com.jalromex.sleepstories.ui.settings.AppSettingsActivity
import com.jalromex.sleepstories.ui.settings.SettingsFragment
import app.ui2.LoadState

class FavoritesStateLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> !(target as NavDeepLink).argumentsNames.contains(p1 as String)
        1 -> {
            val fragment = target as FavoritesFragment
            val stories = p1 as List<*>
            // An empty list switches the screen to EMPTY and leaves the adapter alone. Otherwise
            // DONE is set, and the adapter, if there is one, gets the list and redraws every row.
            if (stories.isEmpty()) {
                fragment.binding.setState(LoadState.EMPTY)
            } else {
                fragment.binding.setState(LoadState.DONE)
                fragment.adapter?.let {
                    it.stories = stories
                    it.notifyDataSetChanged()
                }
            }
            Unit
        }
        2 -> {
            val fragment = target as SettingsFragment
            fragment.startActivity(Intent(fragment.requireContext(), AppSettingsActivity::class.java), null)
            // The enter and exit animations are set right after the launch, so they replace the
            // default transition for that activity start.
            fragment.activity?.overridePendingTransition(R.anim.enter, R.anim.exit)
            Unit
        }
        else -> {
            // Reports each animation frame's value and velocity
            val scope = p1 as AnimationScope<Float, AnimationVector1D>
            (target as (Float, Float) -> Unit).invoke(
                scope.value,
                Float.VectorConverter.convertFromVector(scope.velocityVector)
            )
            Unit
        }
    }

}
