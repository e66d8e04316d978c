/*
 * Plays the hint sequence once when showHint is true: the scale grows to 1, the offset moves to
 * the centre of the cutout whose id equals cutoutId, and the scale shrinks back to 0. It then
 * clears showHint and calls dismissTutorial. When showHint is false, it resets the scale and
 * offset at once.
 */
package puzzle

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import com.jalromex.sleepstories.domain.Metrics

suspend fun HintAnimation(
    showHint: MutableState<Boolean>,
    scaleAnimatable: Animatable<Float, AnimationVector1D>,
    cutouts: List<PuzzleCutout>,
    viewModel:PuzzleViewModel,
    animatedOffset: Animatable<Offset, AnimationVector2D>,
    cutoutId: MutableIntState,
    metrics: MutableState<Metrics>,
    offset: MutableState<Offset>
) {
    if(showHint.value){
        // This 1000 ms grow finishes before the cutout lookup, so the hint appears even when no
        // cutout matches.
        scaleAnimatable.animateTo(1f, animationSpec = tween(durationMillis = 1000))

        val cutout = cutouts.firstOrNull { it.id == cutoutId.intValue }
        // If no cutout has the id, for example -1, the hint ends in place without moving.
        if (cutout == null) {
            showHint.value = false
            viewModel.dismissTutorial()
            return
        }

        // Move the hint to the centre of the hinted cutout
        val size = cutout.size
        val scaledLocation = metrics.value.getScaledLocation(cutout.xCoord, cutout.yCoord)
        val width = metrics.value.getScaledWidth(size.width).toInt()
        val height = metrics.value.getScaledHeight(size.height).toInt()
        // The target is the centre of the scaled cutout. For width 100 and height 60 at scaled
        // location (20, 30), the target is (70, 60). Width and height are truncated to Int first,
        // so 99.8 becomes 99 and its half becomes 49.5.
        animatedOffset.animateTo(
            targetValue = Offset(width / 2f + scaledLocation.x, height / 2f + scaledLocation.y),
            animationSpec = tween(durationMillis = 1000)
        )
        scaleAnimatable.animateTo(0f, animationSpec = tween(durationMillis = 2000))
        showHint.value = false
        viewModel.dismissTutorial()
    }
    else{
        // These lines put the hint back at rest: scale 0, at the caller's offset.
        scaleAnimatable.snapTo(0f)
        scaleAnimatable.stop()
        animatedOffset.snapTo(offset.value)
        animatedOffset.stop()
        showHint.value = false
    }
}
