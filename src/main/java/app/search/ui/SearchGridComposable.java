/*
 * Composable lambda that keeps a modifier, the items list, an item-click callback and a flags
 * word, and draws the collection list with them when invoked.
 */
package app.search.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class SearchGridComposable implements Function2 {
    public final Modifier gridState;
    public final Function1 onItemClick;
    public final List items;
    public final int flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // flags | 1 sets the lowest bit before updateChangedFlags; for example, flags 4 becomes 5.
        CollectionComponents.INSTANCE.CollectionList(this.gridState, this.items, this.onItemClick, composer,
                RecomposeScopeImplKt.updateChangedFlags((this.flags | 1)));
        return Unit.INSTANCE;
    }
    /**
     * flags is stored as given and only modified when invoke passes it on.
     */
    public SearchGridComposable(Modifier gridState, List items, Function1 onItemClick, int flags) {
        this.gridState = gridState;
        this.items = items;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }
}
