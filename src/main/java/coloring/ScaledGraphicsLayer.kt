/*
 * Sets up a graphics layer that scales a piece by the metrics scale around its top-left corner and
 * moves it to its scaled location. Keeping the origin at (0, 0) stops scaling from shifting the
 * translated position.
 */
package coloring

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import com.jalromex.sleepstories.domain.Metrics

class ScaledGraphicsLayer(
    val metrics: Metrics,
    val piece: ColoringLayoutV2.ScaledLayer
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.apply {
            transformOrigin = TransformOrigin(0f, 0f)
            scaleX = metrics.scale
            scaleY = metrics.scale
            val scaledLocation =
                metrics.getScaledLocation(piece.location.x.toInt(), piece.location.y.toInt())
            translationX = scaledLocation.x
            translationY = scaledLocation.y
        }
    }
}
