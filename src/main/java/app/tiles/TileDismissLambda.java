/*
 * Binds one tile to a Function1 so it can be fired with no arguments. invoke passes the stored
 * tile to onClick, drops its result and returns Unit.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TileDismissLambda implements Function0 {
    public final Function1 onClick;
    public final TileData tile;

    public TileDismissLambda(Function1 onClick, TileData tile) {
        this.onClick = onClick;
        this.tile = tile;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.tile);
        return Unit.INSTANCE;
    }
}
