package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds one tile so a no-argument action passes it to onClick. Whatever onClick returns is
 * dropped.
 */
public final class TileTapLambda implements Function0 {
    public final fp.l onClick;
    public final TileData tile;

    public TileTapLambda(fp.l onClick, TileData tile) {
        this.onClick = onClick;
        this.tile = tile;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.tile);
        return Unit.INSTANCE;
    }
}
