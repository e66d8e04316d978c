package snap.fling;

import gestures.ScrollScope;

public abstract interface SnapApproach<T, V extends animation.AnimationVector> {
    /**
     * May return the coroutine suspension marker instead of a result.
     */
    public abstract Object runSnapAnimation(ScrollScope scrollScope, Float offset, Float velocity, functions.Function1 function1, TryApproachContinuation tryApproachContinuation);
}
