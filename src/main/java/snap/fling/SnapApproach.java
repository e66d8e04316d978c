/*
 * Declares a snap animation step taking a scroll scope, offset, velocity, a callback and the
 * continuation to resume.
 */
package snap.fling;

import gestures.ScrollScope;
import kotlin.jvm.functions.Function1;

public abstract interface SnapApproach<T, V extends animation.AnimationVector> {
    public abstract Object runSnapAnimation(ScrollScope scrollScope, Float offset, Float velocity, Function1 function1, TryApproachContinuation tryApproachContinuation);
}
