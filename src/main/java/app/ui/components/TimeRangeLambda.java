/*
 * Replays OnboardingComposablesKt.StyledButton with the text, the two longs start and end, and the
 * action, all captured at construction.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimeRangeLambda implements Function2 {
    public final String text;
    public final long start;
    public final long end;
    public final Function0 action;

    /**
     * changed is accepted but not stored. invoke always sends updateChangedFlags(7), so
     * StyledButton receives the same flags on every replay.
     */
    public TimeRangeLambda(String text, long start, long end, Function0 action, int changed) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        OnboardingComposablesKt.StyledButton(this.text, this.start, this.end, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
    }
}
