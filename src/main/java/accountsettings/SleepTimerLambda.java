/*
 * Captures the arguments of one PlayScheduleContent call so the composer can run it again with the
 * same values. Unlike the similar wrappers here, it keeps the int it was built with and folds it
 * into the flags it passes.
 */
package accountsettings;

import app.home.LoadState;

import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.Unit;

public final class SleepTimerLambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The stored changed value is ORed with 1 before updateChangedFlags, so changed 4 becomes
        // 5 and 5 stays 5. p2 is ignored.
        PlayScheduleLayoutKt.PlayScheduleContent(this.scope, this.update, this.onStart, this.onPause, this.onResume, this.onSelect, this.onAdjust, this.onFinish, this.timerState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Each argument maps to one field: loadState is kept as scope and the last int as changed.
     */
    public SleepTimerLambda(LoadState loadState, PlaySleepTimerUpdate playSleepTimerUpdate, Function0 onStart, Function1 onPause, Function1 onResume, Function1 onSelect, Function1 onAdjust, Function0 onFinish, SharedFlow timerState, int i) {
        this.scope = loadState;
        this.update = playSleepTimerUpdate;
        this.onStart = onStart;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onSelect = onSelect;
        this.onAdjust = onAdjust;
        this.onFinish = onFinish;
        this.timerState = timerState;
        this.changed = i;
    }

    public final LoadState scope;
    public final PlaySleepTimerUpdate update;
    public final Function0 onStart;
    public final Function1 onPause;
    public final Function1 onResume;
    public final Function1 onSelect;
    public final Function1 onAdjust;
    public final Function0 onFinish;
    public final SharedFlow timerState;
    public final int changed;
}
