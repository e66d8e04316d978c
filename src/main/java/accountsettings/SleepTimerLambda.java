package accountsettings;

import app.home.LoadState;

import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fp.a_2;
import fp.l;
import fp.p_2;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.Unit;

public final class SleepTimerLambda implements p_2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike the sibling lambdas, the stored int is ORed with 1 rather than replaced. For
        // example, 6 becomes 7 and 1 stays 1. p2 is ignored.
        PlayScheduleLayoutKt.PlayScheduleContent(this.scope, this.update, this.onStart, this.onPause, this.onResume, this.onSelect, this.onAdjust, this.onFinish, this.timerState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public SleepTimerLambda(LoadState loadState, PlaySleepTimerUpdate playSleepTimerUpdate, a_2 onStart, l onPause, l onResume, l onSelect, l onAdjust, a_2 onFinish, SharedFlow timerState, int i) {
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
    public final a_2 onStart;
    public final l onPause;
    public final l onResume;
    public final l onSelect;
    public final l onAdjust;
    public final a_2 onFinish;
    public final SharedFlow timerState;
    public final int changed;
}
