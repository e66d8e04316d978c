/*
 * Composable lambda that holds a grid screen model, the adapter, a GridLayoutManager and an
 * ItemSpacingDecoration, and draws the search screen with them each time it is invoked. The
 * constructor's trailing int is not stored.
 */
package app.search.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.decor.ItemSpacingDecoration;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import screens.GridScreenModel;

public final class SearchGridHeader implements Function2 {
    public final ItemSpacingDecoration listener;
    public final androidx.recyclerview.widget.d_2 adapter;
    public final GridScreenModel state;
    public final GridLayoutManager layoutManager;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Order is state, adapter, layout manager, decoration; this must match searchScreen's
        // parameters because adapter and decoration have different types only by declaration.
        SearchScreenKt.searchScreen(this.state, this.adapter, this.layoutManager, this.listener,
                composer, RecomposeScopeImplKt.updateChangedFlags((1)));
        return Unit.INSTANCE;
    }
    /**
     * The adapter and layout manager are kept as passed, so the screen draws from the same objects
     * on every invocation.
     */
    public SearchGridHeader(GridScreenModel state, androidx.recyclerview.widget.d_2 adapter, GridLayoutManager layoutManager, ItemSpacingDecoration listener, int i) {
        this.state = state;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.listener = listener;
    }
}
