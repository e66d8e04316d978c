/*
 * Kind 0 passes loaded profile icons and a callback to the icon caching repository. Any other kind
 * configures a graphics layer from the metrics scale and the layer's scaled location, returning
 * Unit.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.domain.Metrics
import coloring.ScaledScene

class GraphicsLayerFunction(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function1 {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ProfileIconsCachingRepository.onProfileIconsLoaded(target as ProfileIconsCachingRepository, extra as Function0<*>, p1 as List<*>)
            else -> {
                applyScaledLayer(target as Metrics, extra as ScaledScene.ScaledLayer, p1 as b2.o1_2)
                Unit
            }
        }
    }

    private fun applyScaledLayer(
        metrics: Metrics,
        scaledLayer: ScaledScene.ScaledLayer,
        layerScope: b2.o1_2
    ) {
        layerScope.j1(b2.l2_2.a(0f, 0f))
        // Both `r` and `i` receive the same `metrics.scale`, so one factor is applied on each
        // axis.
        layerScope.r(metrics.scale)
        layerScope.i(metrics.scale)
        // The location is truncated to Int before scaling, so a location of 10.7, 4.2 is scaled as
        // 10, 4.
        val originPoint = scaledLayer.location
        val scaledLocation = metrics.getScaledLocation(originPoint.x.toInt(), originPoint.y.toInt())
        layerScope.u(scaledLocation.x)
        layerScope.g(scaledLocation.y)
    }
}
