/*
 * Dispatches by tag to set background music, call a callback held in a State, set the breathing
 * subtitle or log an error. Target and p1 are cast to what each tag needs.
 */
package app.ui

import androidx.compose.runtime.State
import app.playlist.rename.SearchViewModel
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.memory.MemoryActivity
import timber.log.Timber

class NavigationHandler(
    val tag: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    /**
     * Tags 0 and 2 have no branch of their own, so they and any other unlisted tag reach the
     * search view model branch, which needs a Throwable.
     */
    override operator fun invoke(p1: Any?): Any? = when (tag) {
        1 -> {
            (target as MemoryActivity).setBackgroundMusic(p1 as String)
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (target as State<(Any?) -> Unit>).value.invoke(p1)
            Unit
        }
        4 -> (target as BreathingFragment).run {
            // p1 is ignored here; only the breathe-in subtitle is set.
            setSubtitle(getString(R.string.breathe_in))
            Unit
        }
        5 -> {
            (target as ColoringActivity).setBackgroundMusic(p1 as String)
            Unit
        }
        else -> (target as SearchViewModel).run {
            Timber.tag(logTag)
            Timber.e(p1 as Throwable)
            Unit
        }
    }
}
