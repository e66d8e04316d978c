/*
 * Behaves as a one-argument function whose behavior is chosen by kind. Kind 0 passes a Throwable,
 * with the captured repository and callback, to AllProfilesCachingRepository.handleFetchError. Any
 * other kind treats the argument as a GraphicsLayerScope and applies the captured Metrics scale
 * and the layer's scaled location.
 */
package com.jalromex.sleepstories.data.profiles

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import coloring.ColoringScreen
import com.jalromex.sleepstories.domain.Metrics

class ProfileActionHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> AllProfilesCachingRepository.handleFetchError(
                first as AllProfilesCachingRepository,
                second as () -> Unit,
                p1 as Throwable
            )
            else -> {
                // Scales the layer from its top-left corner and moves it to the scaled location
                val metrics = first as Metrics
                val layer = second as ColoringScreen.ScaledLayer
                val receiver = p1 as GraphicsLayerScope
                // With the origin at the top-left, scaling keeps the layer's corner fixed, so
                // translation alone places it; the default centered origin would also shift it.
                receiver.transformOrigin = TransformOrigin(0.0f, 0.0f)
                receiver.scaleX = metrics.scale
                receiver.scaleY = metrics.scale
                val position = layer.location
                // The position is truncated to Int before scaling, so an x of 10.7 is passed as
                // 10.
                val scaledLocation = metrics.getScaledLocation(position.x.toInt(), position.y.toInt())
                receiver.translationX = scaledLocation.x
                receiver.translationY = scaledLocation.y
                Unit
            }
        }
    }
}
