/*
 * Continuation that records the resume result of a suspended GoalsViewModel.saveSettings call and
 * re-enters saveSettings with itself when resumed.
 */
package app.goals;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.onboarding.goals.GoalsViewModel", f = "GoalsViewModel.kt", l = 200, m = "saveGoals", v = 1)
public final class SaveGoalsContinuation extends ContinuationImpl {
    public GoalsViewModel L$0;
    public Object result;
    public int label;
    public final GoalsViewModel this$0;

    public SaveGoalsContinuation(GoalsViewModel goalsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = goalsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells saveSettings it is resuming, so it continues from its saved
        // label rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveSettings(this);
    }
}
