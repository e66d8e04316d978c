/*
 * Selects a tile on click by passing the stored tile to onSelect. A null onSelect is allowed: the
 * click then does nothing and still returns Unit.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TileSelectAction implements Function0 {
    public final Function1 onSelect;
    public final TileData tile;

    public TileSelectAction(Function1 onSelect, TileData tile) {
        this.onSelect = onSelect;
        this.tile = tile;
    }

    @Override
    public final Object invoke() {
        Function1 onSelect = this.onSelect;
        if (onSelect != null) {
            onSelect.invoke(this.tile);
        }
        return Unit.INSTANCE;
    }
}
