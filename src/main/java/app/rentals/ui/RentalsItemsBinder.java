/*
 * Restart callback that re-runs TileGrid with the column count, item list and click callback
 * captured from the original call.
 */
package app.rentals.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RentalsItemsBinder implements Function2 {
    public final int columns;
    public final List items;
    public final Function1 onItemClick;
    public final int changedFlags;

    public RentalsItemsBinder(int i, List list, Function1 function1, int i2) {
        this.columns = i;
        this.items = list;
        this.onItemClick = function1;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the binders that pass a bare 1, this one keeps the original per-parameter flags
        // and only adds the force bit. Stability information about columns, items and the callback
        // therefore survives the restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RentalsScreenKt.TileGrid(this.columns, this.items, this.onItemClick, composer, changed);
        return Unit.INSTANCE;
    }
}
