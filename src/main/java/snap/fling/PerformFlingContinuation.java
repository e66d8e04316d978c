/*
 * Holds the suspended state of a performFling call on FreeTrialPopupState. Resuming stores the
 * result, sets the label's sign bit and calls performFling again with null and zero arguments plus
 * this continuation.
 */
package snap.fling;

@coroutines.DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehavior", f = "SnapFlingBehavior.kt", l = {100}, m = "performFling", v = 1)
public final class PerformFlingContinuation extends coroutines.ContinuationImpl {
    public Object result;
    public int label;
    public final FreeTrialPopupState outer;

    public PerformFlingContinuation(FreeTrialPopupState freeTrialPopupState, coroutines.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = freeTrialPopupState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.performFling(null, 0.0f, null, this);
    }
}
