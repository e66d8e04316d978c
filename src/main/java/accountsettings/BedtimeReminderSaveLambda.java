package accountsettings;

import com.jalromex.sleepstories.data.bedtimereminders.BedtimeReminder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fp.a_2;
import fp.l;
import fp.p_2;

import kotlin.Unit;

public final class BedtimeReminderSaveLambda implements p_2 {
    public final BedtimeReminder reminder;
    public final l onTimeChange;
    public final a_2 onEnable;
    public final a_2 onDisable;
    public final a_2 onDelete;
    public final a_2 onRepeat;

    /**
     * The int argument is not stored, and invoke always passes RecomposeScopeImplKt.updateChangedFlags(1), ignoring p2. The
     * parameter onDisabled is kept in the field onDisable.
     */
    public BedtimeReminderSaveLambda(BedtimeReminder bedtimeReminder, l onTimeChange, a_2 onEnable, a_2 onDisabled, a_2 onDelete, a_2 onRepeat, int i) {
        this.reminder = bedtimeReminder;
        this.onTimeChange = onTimeChange;
        this.onEnable = onEnable;
        this.onDisable = onDisabled;
        this.onDelete = onDelete;
        this.onRepeat = onRepeat;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BedtimeReminderSettingsKt.BedtimeReminderContent(this.reminder, this.onTimeChange, this.onEnable, this.onDisable, this.onDelete, this.onRepeat, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
