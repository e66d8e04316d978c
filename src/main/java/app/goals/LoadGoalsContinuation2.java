/*
 * Continuation object that carries the resume state of GoalsViewModel.buildSubInterestMap across a
 * suspension and re-enters that function when resumed.
 */
package app.goals;

import com.jalromex.sleepstories.domain.onboarding.GoalsScreenSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.onboarding.goals.GoalsViewModel", f = "GoalsViewModel.kt", l = 105, m = "loadGoals", v = 1)
public final class LoadGoalsContinuation2 extends ContinuationImpl {
    public GoalsScreenSettings L$0;
    public Object result;
    public int label;
    public final GoalsViewModel this$0;

    public LoadGoalsContinuation2(GoalsViewModel goalsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = goalsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so buildSubInterestMap reuses this object
        // instead of wrapping a new one; it receives null for its second argument here.
        this.label |= Integer.MIN_VALUE;
        return GoalsViewModel.buildSubInterestMap(this.this$0, null, this);
    }
}
