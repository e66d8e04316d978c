/*
 * Handles one layout callback for a coloring element. It returns at once if a shared done flag is
 * set or the hint is already completed. Otherwise it uses Metrics.isInYBounds to check that both
 * the element's top y and that y plus the palette height in pixels are in bounds within tolerance.
 * When both checks pass, it reports the packed x and y to onPositioned, passes the element's index
 * to paletteSink.o and sets done, so later calls return early.
 */
package coloring

import android.content.Context
import app.coloring.ColoringElement
import com.jalromex.sleepstories.domain.Metrics
import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref
import androidx.compose.ui.layout.LayoutCoordinates
import util.toPx
import timber.log.Timber

private const val TAG = "ColorPalette"

class HintVisibilityCheck(
    private val done: Ref.BooleanRef,
    private val hint: ColoringElement,
    private val metrics: Metrics,
    private val tolerance: Float,
    private val layout: ColorPaletteSize,
    private val context: Context,
    private val onPositioned: (Pair<Float, Float>) -> Unit,
    private val paletteSink: MutableIntState,
) :
    (Pair<ColoringElement, LayoutCoordinates>) -> Unit {
    override fun invoke(pair: Pair<ColoringElement, LayoutCoordinates>) {
        // collect positions
        if (done.element) {
            Timber.tag(TAG)
            Timber.d("left element positioned")
            return
        }
        // A completed hint returns without setting done, so each later callback runs this check
        // again.
        if (hint.isCompleted()) {
            Timber.tag(TAG)
            Timber.d("left element positioned")
            return
        }
        with(metrics) {
            // packed position: x in the high, y in the low 32 bits
            if (!isInYBounds(Float.fromBits((pair.second.Z(0L) and 0xffffffffL).toInt()), tolerance) ||
                !isInYBounds(
                    layout.height.toPx(context) + Float.fromBits((pair.second.Z(0L) and 0xffffffffL).toInt()),
                    tolerance
                )
            ) {
                Timber.tag(TAG)
                Timber.d("hint element not visible")
                Timber.tag(TAG)
                Timber.d("left element positioned")
                return
            }

            onPositioned.invoke(
                Pair(
                    Float.fromBits((pair.second.Z(0L) shr 32).toInt()),
                    Float.fromBits((pair.second.Z(0L) and 0xffffffffL).toInt())
                )
            )
            Timber.tag(TAG)
            Timber.d("hint element visible")
            paletteSink.o(pair.first.index())
            // Set only after both callbacks have run. Any instance holding the same Ref then stops
            // at the first check.
            done.element = true
            Timber.tag(TAG)
            Timber.d("left element positioned")
        }
    }
}
