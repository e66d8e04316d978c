/*
 * Returns animatedOffset to the position (animatable, cutoutId). It springs there after a wrong
 * drop and snaps otherwise.
 */
package puzzle

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

suspend fun ScaleAnimation(
    viewModel:PuzzleViewModel,
    animatedOffset: Animatable<Offset, AnimationVector2D>,
    animatable: MutableFloatState,
    cutoutId: MutableFloatState
){
    // Each path ends with wrongDropState false.
    if (viewModel.wrongDropState.value) {
        // Spring back to the start position after a wrong drop
        animatedOffset.animateTo(
            Offset(animatable.floatValue, cutoutId.floatValue),
            spring(dampingRatio = 0.75f, stiffness = 1500f)
        )
        // Cleared only after the spring settles, so the flag stays true during the bounce.
        viewModel.wrongDropState.value = false
    } else {
        // Jumps with no animation when the drop was not wrong.
        animatedOffset.snapTo(Offset(animatable.floatValue, cutoutId.floatValue))
        animatedOffset.stop()
        viewModel.wrongDropState.value = false
    }

}
