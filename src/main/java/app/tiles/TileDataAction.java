package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers callback(tileData) until invoke, passing the same captured tileData on every call.
 */
public final class TileDataAction implements Function0 {
    public final fp.l callback;
    public final TileData tileData;

    @Override
    public final Object invoke() {
        this.callback.invoke(this.tileData);
        return Unit.INSTANCE;
    }

    public TileDataAction(fp.l callback, TileData tileData) {
        this.callback = callback;
        this.tileData = tileData;
    }
}
