/*
 * Builds an integer offset at half the tracked width and height past the start offset plus the
 * current animation values. For example, width 100, start x 20 and animation 5 give x 75; density
 * is ignored.
 */
package coloring

import android.graphics.PointF
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Ref

class CenteredOffsetProvider(
    val startOffset: PointF,
    val xAnimation: Ref.FloatRef,
    val yAnimation: Ref.FloatRef,
    val widthState: MutableFloatState,
    val heightState: MutableFloatState
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val x = widthState.floatValue / 2 + (startOffset.x + xAnimation.element)
        val y = heightState.floatValue / 2 + (startOffset.y + yAnimation.element)
        return IntOffset(x.toInt(), y.toInt())
    }
}
