/*
 * Compose lambda that captures every argument of SettingsContentKt.SettingsList, namely the row
 * list, bedtime reminder, timer update, two click callbacks, a MutableState and an item-selected
 * callback, and replays them with the Composer it is invoked with.
 */
package app.settings;

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;
import com.jalromex.sleepstories.domain.playtimer.PlaySleepTimerUpdate;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SettingsListContent implements Function2 {
    public final List rows;
    public final BedtimeReminder bedtimeReminder;
    public final PlaySleepTimerUpdate timerUpdate;
    public final Function0 onPrimaryAction;
    public final MutableState state;
    public final Function1 onItemSelected;
    public final Function0 onSecondaryAction;

    /**
     * flags is not kept, and every field is final, so showing a different list or callbacks takes
     * a new instance.
     */
    public SettingsListContent(List list, BedtimeReminder bedtimeReminder, PlaySleepTimerUpdate playSleepTimerUpdate, Function0 onPrimaryAction, MutableState state, Function1 onItemSelected, Function0 onSecondaryAction, int flags) {
        this.rows = list;
        this.bedtimeReminder = bedtimeReminder;
        this.timerUpdate = playSleepTimerUpdate;
        this.onPrimaryAction = onPrimaryAction;
        this.state = state;
        this.onItemSelected = onItemSelected;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(24577); the int supplied to invoke is read but has no effect.
        int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
        // The arguments go through in constructor order; swapping the two Function0 callbacks
        // would still compile but would swap the primary and secondary actions.
        SettingsContentKt.SettingsList(this.rows, this.bedtimeReminder, this.timerUpdate, this.onPrimaryAction, this.state, this.onItemSelected, this.onSecondaryAction, composer, changed);
        return Unit.INSTANCE;
    }
}
