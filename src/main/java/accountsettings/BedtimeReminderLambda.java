/*
 * Wraps a Modifier and a SubSettingsRowData so a composer can later render SettingsItem with them,
 * as a two-argument function whose first argument must be a Composer.
 */
package accountsettings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class BedtimeReminderLambda implements Function2 {
    public final Modifier state2;
    public final SubSettingsRowData handler;

    /**
     * The int argument is not stored. invoke ignores p2 and always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public BedtimeReminderLambda(Modifier state2, SubSettingsRowData handler, int i) {
        this.state2 = state2;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The final 0 is passed unchanged, and p2 is never read, so it may be any object.
        SettingsItemKt.SettingsItem(this.state2, this.handler, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
