/*
 * Composable lambda that holds every argument of the search bar section, including six callbacks,
 * two flags and the query, and draws that section with them when invoked. The trailing constructor
 * int is not stored, and the changed flags passed on are built from 1 alone.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class SearchFilterComposable implements Function2 {
    public final Function1 onChange;
    public final Function0 onCancel;
    public final Function0 onClear;
    public final Function0 onOpen;
    public final Function0 onSubmit;
    public final Function0 onFocus;
    public final Modifier modifier;
    public final boolean expanded;
    public final boolean enabled;
    public final String query;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Arguments go by position, so this order must match SearchBarSection's parameters;
        // swapping two Function0 fields would still compile but wire the wrong callbacks.
        SearchLayoutKt.SearchBarSection(this.modifier, this.onClear, this.onChange, this.onOpen, this.onSubmit, this.onCancel,
                this.onFocus, this.expanded, this.enabled, this.query, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
    /**
     * Stores each argument under its own field in the same order invoke reads them back.
     */
    public SearchFilterComposable(Modifier modifier, Function0 onClear, Function1 onChange, Function0 onOpen, Function0 onSubmit, Function0 onCancel, Function0 onFocus, boolean expanded, boolean enabled, String query, int i) {
        this.modifier = modifier;
        this.onClear = onClear;
        this.onChange = onChange;
        this.onOpen = onOpen;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onFocus = onFocus;
        this.expanded = expanded;
        this.enabled = enabled;
        this.query = query;
    }
}
