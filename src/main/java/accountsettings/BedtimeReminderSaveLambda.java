/*
 * Holds one BedtimeReminder and its five callbacks so that, when invoked with a Composer,
 * BedtimeReminderContent is rendered again with the same reminder and handlers. The first argument
 * must be a Composer, and the callbacks are stored as given and never called here.
 */
package accountsettings;

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BedtimeReminderSaveLambda implements Function2 {
    public final BedtimeReminder reminder;
    public final Function1 onTimeChange;
    public final Function0 onEnable;
    public final Function0 onDisable;
    public final Function0 onDelete;
    public final Function0 onRepeat;

    /**
     * The int argument is not stored, and invoke always passes RecomposeScopeImplKt.updateChangedFlags(1), ignoring p2. The
     * parameter onDisabled is kept in the field onDisable.
     */
    public BedtimeReminderSaveLambda(BedtimeReminder bedtimeReminder, Function1 onTimeChange, Function0 onEnable, Function0 onDisabled, Function0 onDelete, Function0 onRepeat, int i) {
        this.reminder = bedtimeReminder;
        this.onTimeChange = onTimeChange;
        this.onEnable = onEnable;
        this.onDisable = onDisabled;
        this.onDelete = onDelete;
        this.onRepeat = onRepeat;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Arguments follow the constructor's order: time change, enable, disable, delete, repeat.
        // Swapping two Function0 fields would still compile but would wire the wrong action.
        BedtimeReminderSettingsKt.BedtimeReminderContent(this.reminder, this.onTimeChange, this.onEnable, this.onDisable, this.onDelete, this.onRepeat, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
