/*
 * Styles a pager page's graphics layer from its offset clamped to 0..1. The offset sets the
 * vertical shift, the horizontal scale and the alpha.
 */
package app.onboarding

import graphics.GraphicsLayerScope
import com.google.android.gms.internal.cast.ua_2
import math.FloatMath
import androidx.compose.ui.unit.Density

internal class PagerPageTransform(
    private val pagerState: CarouselSettings,
    private val pageOffset: Float,
    private val density: Density
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // The negated side item bottom offset, truncated to Int, is passed with 0 to ua_2.c.
        val sideItemOffset = -pagerState.sideItemBottomOffset.toInt()
        val translationYPixels = ua_2.c(FloatMath.clamp(pageOffset, 0f, 1f), 0, sideItemOffset)

        graphicsLayer.translationY = density.roundToPx(translationYPixels).toFloat()

        // Passes 1 minus the clamped offset, so offset 0 passes 1 and offset 1 passes 0.
        val scale = ua_2.b(
            0.75f,
            1f,
            1 - FloatMath.clamp(pageOffset, 0f, 1f)
        )

        graphicsLayer.scaleX = scale
        // Alpha reuses the scale value; only scaleX is set, not scaleY.
        graphicsLayer.alpha = scale
    }
}
