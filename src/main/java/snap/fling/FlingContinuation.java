/*
 * Holds the suspended state of a fling call on FreeTrialPopupState. Resuming stores the result,
 * marks the label and calls fling again with null and zero arguments plus this continuation.
 */
package snap.fling;

import kotlin.jvm.functions.Function1;

@coroutines.DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehavior", f = "SnapFlingBehavior.kt", l = {114}, m = "fling", v = 1)
public final class FlingContinuation extends coroutines.ContinuationImpl {
    public Function1 lambdaCallback;
    public Object result;
    public int label;
    public final FreeTrialPopupState outer;

    public FlingContinuation(FreeTrialPopupState freeTrialPopupState, coroutines.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = freeTrialPopupState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit marks the label while keeping its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fling(null, 0.0f, null, this);
    }
}
