/*
 * Serves as a tag-selected callback for two Compose jobs. With tag 0 it calls the dismiss callback
 * once the sheet state reports the sheet as not visible. With any other tag it acts as a graphics
 * layer block that scales a layer by the metrics scale and moves it to its scaled location.
 */
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import coloring.ColoringComposables
import com.jalromex.sleepstories.domain.Metrics

@OptIn(ExperimentalMaterial3Api::class)
class GraphicsLayerUpdater(
    val tag: Int,
    val subject: Any,
    val position: Any,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (tag) {
        0 -> {
            val state = subject as SheetState
            @Suppress("UNCHECKED_CAST")
            val onDismiss = position as (() -> Unit)
            if (!state.isVisible) onDismiss()
            Unit
        }
        else -> {
            val metrics = subject as Metrics
            val layer = position as ColoringComposables.ScaledLayer
            with(p1 as GraphicsLayerScope) {
                // A top-left origin makes scaling grow right and down, so the translation below is
                // measured from that corner.
                transformOrigin = TransformOrigin(0f, 0f)
                scaleX = metrics.scale
                scaleY = metrics.scale
                val location = layer.location
                // The location is truncated to whole ints before scaling, so an x of 10.9 is
                // passed as 10.
                val scaledLocation = metrics.getScaledLocation(location.x.toInt(), location.y.toInt())
                translationX = scaledLocation.x
                translationY = scaledLocation.y
            }
            Unit
        }
    }
}
