/*
 * Holds the arguments of one DatePickerContent call and replays that call when Compose invokes it
 * with a Composer, so the date picker content can run again with the same settings, month and
 * selection callback.
 */
package app.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.time.YearMonth;

import kotlin.Unit;

import app.onboarding.NameAndAgeSettings;

public final class DatePickerComposable implements Function2 {
    public final NameAndAgeSettings settings;
    public final YearMonth yearMonth;
    public final Function1 onSelect;
    public final int changed;

    public DatePickerComposable(NameAndAgeSettings nameAndAgeSettings, YearMonth yearMonth, Function1 function1, int i) {
        this.settings = nameAndAgeSettings;
        this.yearMonth = yearMonth;
        this.onSelect = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the stored change flags before updateChangedFlags adjusts them; in
        // Compose's flag convention that bit forces the body to run instead of being skipped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DatePickerKt.DatePickerContent(this.settings, this.yearMonth, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
