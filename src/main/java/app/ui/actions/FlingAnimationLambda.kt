/*
 * Runs a decay fling along the receiver's orientation, using the velocity component for that axis
 * to drive the animation. Each animation step goes through FlingAnimationLambda.scrollBy, which
 * turns pixels into an offset and dispatches it through the scroll scope. The velocity left when
 * the animation ends is written back into the LongRef, with the other axis set to zero.
 */
package app.ui.actions

import app.unit.Velocity
import kotlin.jvm.internal.Ref

suspend fun ScrollScope.doFlingAnimationLambda(
    velocityVar: TileUnavailableBinding,
    longRefVar: Ref.LongRef,
    j: Long,
) {
    val flingAnimationLambda: FlingAnimationLambda = FlingAnimationLambda(
        velocityVar,
        this
    )
    val animationSpec: DecayAnimationSpec = velocityVar.animationSpec
    val previous: Long = longRefVar.element
    val clampedVelocity: Float
    val hOrientation: Boolean = (velocityVar.orientation == Orientation.Horizontal)
    val fVar: Float
    // Horizontal reads the x component; every other orientation reads y.
    if (hOrientation) {
        fVar = Velocity.x(j)
    } else {
        fVar = Velocity.y(j)
    }
    val animateResult: Float =
        animationSpec.animate(flingAnimationLambda, velocityVar.reverseIfNeeded(fVar))
    // Reversing again undoes the reversal applied to the input, so the stored velocity is back in
    // the original direction.
    clampedVelocity = velocityVar.reverseIfNeeded(animateResult)
    if (velocityVar.orientation == Orientation.Horizontal) {
        longRefVar.element = Velocity.copy(clampedVelocity, 0.0f, 2, previous)
    } else {
        longRefVar.element = Velocity.copy(0.0f, clampedVelocity, 1, previous)
    }
}

class FlingAnimationLambda(
    @JvmField
    val logic: TileUnavailableBinding,
    @JvmField
    val scrollScope: ScrollScope,
) : FlingScope {
    override fun scrollBy(pixels: Float): Float {
        val abs = Math.abs(pixels)
        // A zero-pixel step is always allowed, but any movement while fling is disabled throws and
        // ends the animation.
        if (abs != 0.0f && !logic.isFlingEnabled()) {
            throw FlingCancellationException("The fling animation was cancelled", 0)
        }
        val offset = logic.reverseOffsetIfNeeded(logic.toOffset(pixels))
        // The consumed offset goes back through the same axis and reversal steps, so the return
        // value uses the animation's sign convention.
        return logic.reverseIfNeeded(logic.toAxisValue(scrollScope.dispatchScroll(2, offset)))
    }
}
