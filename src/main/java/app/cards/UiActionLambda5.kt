/*
 * Chooses one of five one-argument callbacks by kind. They restart the memory countdown, toast
 * that a series is coming soon, store layout coordinates in Compose state, show the breathe-out
 * instruction, or call the coloring activity's onStop2(). Each branch casts target and p1 to its
 * own types and returns Unit.
 */
package app.cards

import app.ui.common.Availability
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.search.collections.CollectionFragment
import com.zaltevio.interactives.coloring.ColoringActivity
import com.zaltevio.interactives.memory.MemoryActivity
import kotlin.Unit
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState

class UiActionLambda5(kind: Int, target: Any) : Function1<Any?, Any> {
    val kind: Int
    val target: Any
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val activity = target as MemoryActivity
                val event = p1 as kotlin.Unit
                val defaultIndex = MemoryActivity.DEFAULT_INDEX
                val timer = activity.countdownTimer
                // cancel() comes first so that a countdown already running is stopped before
                // start() is called again.
                timer.cancel()
                timer.start()
                return kotlin.Unit
            }
            1 -> {
                val fragment = target as CollectionFragment
                val args = arrayOf<Any?>(p1 as String?)
                // Unlike the other toasts in these files, this one passes 0,
                // Availability.UNAVAILABLE and 4. p1 is the single format argument and may be
                // null.
                ToastFactory2.showText(fragment.o(), fragment.getString(R.string.series_coming_soon, *args), 0, Availability.UNAVAILABLE, 4)
                return kotlin.Unit
            }
            2 -> {
                val state = target as MutableState<LayoutCoordinates?>
                // A null p1 is stored as is, which leaves the state empty.
                state.value = p1 as LayoutCoordinates?
                return kotlin.Unit
            }
            3 -> {
                val fragment = target as BreathingFragment
                val internalProgress = p1 as kotlin.Unit
                val text = fragment.getString(R.string.breathe_out)
                fragment.showInstruction(text)
                return kotlin.Unit
            }
            else -> {
                val activity = target as ColoringActivity
                val event = p1 as kotlin.Unit
                val defaultIndex = ColoringActivity.DEFAULT_INDEX
                activity.onStop2()
                return kotlin.Unit
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
