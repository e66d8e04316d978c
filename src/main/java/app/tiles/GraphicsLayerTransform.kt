/*
 * Moves and scales a carousel page from its offset to the current page, so neighbouring pages
 * slide outward and shrink toward swipeScale.
 */
package app.tiles

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.abs

class GraphicsLayerTransform(
    private val pageMetrics: FavouritesCarouselSettings,
    private val pageOffset: Float,
    private val density: Density,) {

     operator fun GraphicsLayerScope.invoke() {
         // Gap left beside a centred item, truncated to Int and later used as dp; for example,
         // width 400, item 300 and spacing 16 give 34.
         val maxOffset = (pageMetrics.screenWidth / 2f -
                 pageMetrics.itemWidth / 2f - pageMetrics.tileSpacing).toInt()

         val basePxOffset = with(density) { lerp(
             0, maxOffset, abs(pageOffset).coerceIn(0f, 1f)
         ).dp.toPx() }

         val pxOffset = if (pageOffset < 0) {
             basePxOffset * -1f
         } else {
             basePxOffset
         }

        if (abs(pageOffset) > 1f) {
            // Past one page away the shift grows faster: at offset 1.5 the clamped 34 is
            // multiplied by 2, giving 68 dp.
            translationX = pxOffset * (abs(pageOffset) + (abs(pageOffset) - 1f))
        } else {
            translationX = pxOffset
        }

        val scale = lerp(
            start = pageMetrics.swipeScale,
            stop = 1f,
            fraction = 1f - abs(pageOffset).coerceIn(0f, 1f)
        )

        scaleX = scale
        scaleY = scale
    }
}
