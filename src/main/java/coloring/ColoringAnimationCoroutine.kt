/*
 * Plays the hint animation in a coroutine scope, or resets both animations when no hint applies.
 * With a hint, it slides translation to 1 and moves the offset animation to the centre of the
 * matching piece in scaled coordinates. It then slides translation back to 0, clears the saving
 * flag and calls onComplete. Each animateTo suspends until it finishes, so the steps run strictly
 * in order.
 */
package coloring

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.coloring.ColoringViewModel
import com.jalromex.sleepstories.domain.Metrics
import kotlinx.coroutines.CoroutineScope

class ColoringAnimationCoroutine(
    val showHint: Boolean,
    val translationAnimation: Animatable<Float, AnimationVector1D>,
    val pieces: List<ColoringLayoutV2.ScaledLayer>?,
    val lockState: ColoringViewModel,
    val onComplete: () -> Unit,
    val offsetAnimation: Animatable<Offset, AnimationVector2D>,
    val offsetState: MutableState<Offset>,
    val piece: ColoringLayoutV2.ScaledLayer?,
    val metrics: Metrics,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An x offset of exactly 0f takes the reset path even when showHint is true.
        if (showHint && offsetState.value.x != 0f) {
            translationAnimation.animateTo(1.0f, animationSpec = tween(1000))

            // With no matching layer the movement is skipped, but saving is still cleared and
            // onComplete still runs.
            pieces?.find { it.layerId == piece?.layerId }?.let {
                val scaledLocation =
                    metrics.getScaledLocation(it.location.x.toInt(), it.location.y.toInt())
                val width = metrics.getScaledWidth(it.size.width).toInt()
                val height = metrics.getScaledHeight(it.size.height).toInt()
                offsetAnimation.animateTo(
                    Offset(
                        width / 2f + scaledLocation.x,
                        height / 2f + scaledLocation.y
                    ), animationSpec = tween(1000)
                )
                translationAnimation.animateTo(0f, animationSpec = tween(2000))
            }

            lockState.setSaving(false)
            onComplete()
        } else {
            // No hint: put both animations back at their resting values
            translationAnimation.snapTo(0f)
            translationAnimation.stop()
            offsetAnimation.snapTo(offsetState.value)
            offsetAnimation.stop()
            // The reset path clears saving but never calls onComplete.
            lockState.setSaving(false)
        }
    }
}
