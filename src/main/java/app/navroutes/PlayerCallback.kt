/*
 * Callback that dispatches on kind. Kind 0 copies a connectivity Boolean into both isFirstLoad and
 * showNetworkDialog. Kind 1 passes a pair of template strings to helper calls, registers a
 * BreathingCompositionListener on the first result and hands the second result to the fragment's
 * sound player before attaching playerListener. Any other kind logs a story-load error and clears
 * the story.
 */
package app.navroutes

import app.breathing.BreathingCompositionListener
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import app.player.PlayerViewModel
import timber.log.Timber

class PlayerCallback(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val vm = target as ProfilesViewModel
                val connected = p1 as Boolean

                vm.isFirstLoad = connected
                vm.showNetworkDialog.value = connected
            }

            1 -> {
                val fragment = target as BreathingFragment
                // p1 must be a Pair of two Strings; destructuring assigns the first to
                // soundTemplate and the second to volumeTemplate.
                val (soundTemplate, volumeTemplate) = p1 as Pair<String, String>;

                ua.r_2.h(fragment.requireContext(), soundTemplate)
                    .b(BreathingCompositionListener(fragment))
                val volume = n6.u_2.c(volumeTemplate)

                fragment.soundPlayer.Q0(volume)

                fragment.soundPlayer.h()

                fragment.soundPlayer.O(fragment.playerListener)
            }

            else -> {
                val vm = target as PlayerViewModel
                val e = p1 as Throwable
                Timber.tag("PlayerViewModelNew")
                Timber.i("Error loading while fetching single story %s", e.message)
                vm.story = null
            }
        }

    }
}
