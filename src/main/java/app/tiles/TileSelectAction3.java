/*
 * On invoke, hands the stored tile to onSelect and returns Unit. onSelect is not checked for null,
 * so it must be set when this action is built.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TileSelectAction3 implements Function0 {
    public final Function1 onSelect;
    public final TileData tile;

    public TileSelectAction3(Function1 onSelect, TileData tile) {
        this.onSelect = onSelect;
        this.tile = tile;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.tile);
        return Unit.INSTANCE;
    }
}
