/*
 * Replays a MonthPickerColumn call with the selected index, item list, settings and selection
 * callback it captured, whenever Compose invokes it with a Composer.
 */
package app.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

import app.onboarding.NameAndAgeSettings;

public final class DatePickerListComposable implements Function2 {
    public final int selectedIndex;
    public final ArrayList items;
    public final NameAndAgeSettings state;
    public final Function1 onSelect;
    public final int changed;

    public DatePickerListComposable(int selectedIndex, ArrayList items, NameAndAgeSettings nameAndAgeSettings, Function1 function1, int i) {
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.state = nameAndAgeSettings;
        this.onSelect = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, so other types throw ClassCastException; the Integer is unboxed
        // only to make that check, and its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int captured at construction, with its lowest bit forced on, becomes the flags for
        // the replayed call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DatePickerKt.MonthPickerColumn(this.selectedIndex, this.items, this.state, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
