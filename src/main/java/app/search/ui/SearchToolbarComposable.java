/*
 * Composable lambda that holds the search field's modifier, callbacks, two flags, the query and a
 * flags word, and draws the search field with them when invoked. The trailing constructor int is
 * kept as flags.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class SearchToolbarComposable implements Function2 {
    public final Function1 onFilter;
    public final Function0 onClear;
    public final Function0 onQuery;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final boolean expanded;
    public final Modifier modifier;
    public final boolean enabled;
    public final String query;
    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Argument order must match searchField; onQuery, onClear, onSubmit and onCancel are all
        // Function0, so a swap would compile but route the wrong action.
        SearchScreenKt.searchField(this.modifier, this.onQuery, this.onFilter, this.onClear,
                this.onSubmit, this.onCancel, this.expanded, this.enabled, this.query, composer,
                RecomposeScopeImplKt.updateChangedFlags((this.flags | 1)));
        return Unit.INSTANCE;
    }
    /**
     * The stored query is a snapshot taken when this lambda was built; invoke draws with that
     * value.
     */
    public SearchToolbarComposable(Modifier modifier, Function0 onQuery, Function1 onFilter, Function0 onClear, Function0 onSubmit, Function0 onCancel, boolean expanded, boolean enabled, String query, int i) {
        this.modifier = modifier;
        this.onQuery = onQuery;
        this.onFilter = onFilter;
        this.onClear = onClear;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.expanded = expanded;
        this.enabled = enabled;
        this.query = query;
        this.flags = i;
    }
}
