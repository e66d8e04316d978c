/*
 * Composable lambda that holds the full state of the search screen: the adapter, layout manager,
 * spacing decoration, expanded flag, screen state, query and six callbacks. When invoked it draws
 * the search content with them. It keeps the trailing constructor int as flags and passes it on,
 * with bit 0 set, as the changed flags.
 */
package app.search.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.decor.ItemSpacingDecoration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.search.ScreenState;

public final class SearchPanelComposable implements Function2 {
    public final Function1 onFilter;
    public final Function0 onSelect;
    public final ItemSpacingDecoration listener;
    public final androidx.recyclerview.widget.d_2 adapter;
    public final Function0 onClose;
    public final String query;
    public final boolean expanded;
    public final GridLayoutManager layoutManager;
    public final Function0 onQuery;
    public final int flags;
    public final Function0 onClear;
    public final Function0 onRetry;
    public final ScreenState state;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets bit 0 on the stored flags before conversion; for example, flags 8 becomes 9.
        final int val = RecomposeScopeImplKt.updateChangedFlags((this.flags | 1));
        // Thirteen positional arguments must line up with searchContent's parameters; the five
        // Function0 callbacks share a type, so a misordered pair would compile and silently swap
        // behaviour.
        SearchScreenKt.searchContent(this.adapter, this.layoutManager, this.listener,
                this.expanded, this.state, this.query, this.onQuery, this.onSelect, this.onFilter,
                this.onClear, this.onRetry, this.onClose, composer, val);
        return Unit.INSTANCE;
    }
    /**
     * Constructor order differs from the field declaration order; each argument is assigned to the
     * matching field by name.
     */
    public SearchPanelComposable(androidx.recyclerview.widget.d_2 adapter, GridLayoutManager layoutManager, ItemSpacingDecoration listener, boolean expanded, ScreenState state, String query, Function0 onQuery, Function0 onSelect, Function1 onFilter, Function0 onClear, Function0 onRetry, Function0 onClose, int i) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.listener = listener;
        this.expanded = expanded;
        this.state = state;
        this.query = query;
        this.onQuery = onQuery;
        this.onSelect = onSelect;
        this.onFilter = onFilter;
        this.onClear = onClear;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.flags = i;
    }
}
