package coloring

import androidx.compose.runtime.MutableState
import animation.OffsetAnimatable
import animation.TargetState
import target.AnimationTarget

/**
 * Controls the hint animation for coloring.
 *
 * When the hint is hidden, the animatable is snapped to the start of the animation.
 * When the hint is visible, the animation is played, snapped back to the start and
 * the hint is hidden again.
 *
 * @param visibleState The state that controls the visibility of the hint.
 * @param animatable The animatable that plays the hint.
 * @param targetState The state that holds what the animatable plays.
 */
class ColoringHintAnimation(
    private val visibleState: MutableState<Boolean>,
    private val animatable: OffsetAnimatable,
    private val targetState: TargetState
) {
    /**
     * Starts or resets the hint animation.
     *
     * If the hint is not visible, it only snaps to the start.
     * If the hint is visible, it plays the animation, snaps back to the start and then hides itself.
     */
    suspend fun run() {
        if (!visibleState.value) {
            // Snapping at 0f while hidden keeps the animatable parked at the start without playing
            // anything.
            animatable.snapTo(targetState.value as AnimationTarget?, 0f)
            return
        }
        animatable.animate(targetState.value as AnimationTarget?, 0)
        // Snapping back before hiding leaves the animatable at the start, so the next visible run
        // plays from the beginning.
        animatable.snapTo(targetState.value as AnimationTarget?, 0f)
        // Visibility is cleared only after the animation returns, so the hint stays shown for the
        // whole play.
        visibleState.value = false
    }
}
