/*
 * Runs the snap animation as a decay from the fling velocity: builds a decay spec from the
 * velocity, then passes it with the stored animation spec, the scroll callback and the
 * continuation to SnapAnimations.animateSnap.
 */
package snap.fling;

import gestures.ScrollScope;

import decay.CategoriesListBase;

import animation.FloatAnimationSpec;
import kotlin.jvm.functions.Function1;

public final class SnapFlingBehavior implements SnapApproach<Float, animation.AnimationVector1D> {
    public final FloatAnimationSpec decayAnimation;

    public SnapFlingBehavior(FloatAnimationSpec floatAnimationSpec) {
        this.decayAnimation = floatAnimationSpec;
    }

    @Override
    public final Object runSnapAnimation(ScrollScope scrollScope, Float offset, Float velocity, Function1 function1, TryApproachContinuation tryApproachContinuation) {
        float floatValue = offset.floatValue();
        float floatValue2 = velocity.floatValue();
        animation.VectorAnimationSpec createDecay = CategoriesListBase.createDecay(0.0f, floatValue2, 28);
        float abs = Math.abs(floatValue);
        // The target keeps the offset's size but takes the velocity's sign, e.g. offset -40 with
        // velocity 300 gives 40; the raw offset is passed as well.
        Object animateSnap = SnapAnimations.animateSnap(scrollScope, Math.signum(floatValue2) * abs, floatValue, createDecay, this.decayAnimation, function1, tryApproachContinuation);
        // A suspended marker is returned unchanged; any other result is cast to SnapAnchor.
        if (animateSnap == intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return animateSnap;
        }
        return (SnapAnchor) animateSnap;
    }
}
