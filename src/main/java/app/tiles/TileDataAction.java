/*
 * Click callback that hands the captured TileData to the given Function1 and returns Unit. Each
 * invoke passes the same tile.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TileDataAction implements Function0 {
    public final Function1 callback;
    public final TileData tileData;

    @Override
    public final Object invoke() {
        this.callback.invoke(this.tileData);
        return Unit.INSTANCE;
    }

    public TileDataAction(Function1 callback, TileData tileData) {
        this.callback = callback;
        this.tileData = tileData;
    }
}
