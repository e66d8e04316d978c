/*
 * Runs one of two zero-argument actions chosen by kind, casting first and second to the types that
 * branch needs. Kind 0 ends a turn in the memory game. It counts the turn, fires the close event,
 * turns both the given card and the selected card face down, and then clears the selection. Any
 * other kind throttles a refresh action through a timestamp stored on RefreshThrottle and shared
 * by every instance.
 */
package app.cards

import app.throttle.RefreshThrottle
import kotlin.Unit
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

class SequenceTask(kind: Int, first: Any, second: Any) : Function0<Any> {
    val kind: Int
    val first: Any
    val second: Any
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = first as MemoryViewModel
                val card = second as Card
                viewModel.sessionTracker.incrementCount()
                viewModel.closeEvent.i(kotlin.Unit)
                val cardData = card.copy(isVisible = false)
                val list = viewModel.cards
                // Cards are matched by id, not position. The card and cardSelection must both be
                // in cards, because indexOfFirst gives -1 when no id matches and writing at -1
                // throws.
                val i = list.indexOfFirst { it.id == card.id }
                list[i] = cardData
                val selectedIndex = list.indexOfFirst { it.id == viewModel.cardSelection?.id }
                list[selectedIndex] = list[selectedIndex].copy(isVisible = false)
                // Selection and cardList are cleared only after both cards are written back, since
                // the lookup above still reads cardSelection.
                viewModel.cardSelection = null
                viewModel.cardList.clear()
                return kotlin.Unit
            }
            else -> {
                val throttle = first as RefreshThrottle
                val action = second as Function0<*>

                // Skips the action when it last ran less than 300 ms ago
                val last = RefreshThrottle.lastRefresh
                val elapsed = if (last != null) {
                    last.elapsedNow()
                }
                else {
                    null
                }

                if (elapsed != null) {
                    if (elapsed < 300.toDuration(DurationUnit.MILLISECONDS)) {
                        return kotlin.Unit
                    }
                }
                // The mark is taken only after the action runs, so skipped calls do not push the
                // window forward. For example, calls at 0, 200 and 350 ms run only at 0 and 350.
                // If the action throws, the mark is left as it was.
                action.invoke()
                RefreshThrottle.lastRefresh = TimeSource.Monotonic.markNow()
                return kotlin.Unit
            }
        }
    }

    init {
        this.kind = kind
        this.first = first
        this.second = second
    }
}
