/*
 * Composable lambda that holds a modifier, the adapter, a GridLayoutManager, an
 * ItemSpacingDecoration and a flags word, and draws the collection grid with them when invoked.
 * Unlike the other screen wrappers, it keeps the trailing int and feeds it into the changed flags.
 */
package app.search.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.decor.ItemSpacingDecoration;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class SearchGridRenderer implements Function2 {
    public final ItemSpacingDecoration listener;
    public final androidx.recyclerview.widget.d_2 adapter;
    public final Modifier modifier;
    public final GridLayoutManager layoutManager;
    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags; for example, flags 0 becomes 1
        // and 2 becomes 3.
        CollectionGridComponents.CollectionGrid(this.modifier, this.adapter,
                this.layoutManager, this.listener, composer, RecomposeScopeImplKt.updateChangedFlags((this.flags | 1)));
        return Unit.INSTANCE;
    }
    public SearchGridRenderer(Modifier modifier, androidx.recyclerview.widget.d_2 adapter, GridLayoutManager layoutManager, ItemSpacingDecoration listener, int flags) {
        this.modifier = modifier;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.listener = listener;
        this.flags = flags;
    }
}
