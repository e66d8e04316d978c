/*
 * Plays the selection animation when the flag is set and the stored offset's x is nonzero. It sets
 * the active color and grows the scale to 1. It then moves the offset to the matching region's
 * centre while shrinking the scale to 0, clears the flag and calls onFinished. Otherwise it clears
 * the color, snaps the scale and offset back and clears the flag, without calling onFinished.
 */
package coloring

import com.jalromex.sleepstories.domain.Metrics
import androidx.compose.runtime.MutableState
import coloring.ScaledLayer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import w.tween
import app.coloring.ColoringColor

class SelectionAnimationCoroutine(
    val isPlaying: MutableState<Boolean>,
    val activeColor: MutableState<ColoringColor?>,
    val pendingColor: MutableState<ColoringColor?>,
    val colorPairs: List<Pair<ColoringColor, ColoringColor>>,
    val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    val regions: List<ScaledLayer>?,
    val onFinished: () -> Unit,
    val offsetAnimatable: Animatable<a2.i_2, AnimationVector2D>,
    val offsetState: MutableState<a2.i_2>,
    val region: ScaledLayer?,
    val metrics: Metrics,
) {
    suspend fun run() {
        // The packed value keeps x in its upper 32 bits.
        if (isPlaying.value && Float.fromBits((offsetState.value.a shr 32).toInt()) != 0f) {
            // With no pending color, colorPairs needs at least four entries or this indexing
            // throws.
            activeColor.value = pendingColor.value ?: colorPairs[3].first
            scaleAnimatable.animateTo(1f, tween(1000))
        } else {
            activeColor.value = null
            scaleAnimatable.snapTo(0f)
            scaleAnimatable.stop()
            offsetAnimatable.snapTo(offsetState.value)
            offsetAnimatable.stop()
            isPlaying.value = false
            return
        }

        // If region is null or no entry matches, both animations are skipped, but the flag is
        // still cleared and onFinished still runs.
        regions?.firstOrNull { region != null && it.layerId == region.layerId }?.run {
            val scaled = metrics.getScaledLocation(location.x.toInt(), location.y.toInt())
            val scaledWidth = metrics.getScaledWidth(size.width).toInt()
            val scaledHeight = metrics.getScaledHeight(size.height).toInt()
            // This gives the centre in scaled units: for example, a scaled width of 100 and a
            // scaled x of 20 give left 70.
            val left = scaledWidth / 2f + scaled.x
            val top = scaledHeight / 2f + scaled.y
            // x goes into the upper 32 bits, y into the lower 32 bits.
            val packed = (top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)
            offsetAnimatable.animateTo(a2.i_2(packed), tween(1000))
            scaleAnimatable.animateTo(0f, tween(2000))
        }

        isPlaying.value = false
        onFinished()
    }
}
