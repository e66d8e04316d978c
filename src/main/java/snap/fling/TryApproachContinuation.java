/*
 * Holds the suspended state of a tryApproach call. Resuming stores the result, sets the label's
 * sign bit and calls the static FreeTrialPopupState.tryApproach with the outer instance, null and
 * zero arguments and this continuation.
 */
package snap.fling;

@coroutines.DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehavior", f = "SnapFlingBehavior.kt", l = {174}, m = "tryApproach", v = 1)
public final class TryApproachContinuation extends coroutines.ContinuationImpl {
    public Object result;
    public int label;
    public final FreeTrialPopupState outer;

    public TryApproachContinuation(FreeTrialPopupState freeTrialPopupState, coroutines.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = freeTrialPopupState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FreeTrialPopupState.tryApproach(this.outer, null, 0.0f, 0.0f, null, this);
    }
}
