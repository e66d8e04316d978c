/*
 * Keeps a title, subtitle, tile list and two tile callbacks, so that TileViews.TileHeaderRow can
 * be called again with exactly those values and the Composer supplied on each invoke.
 */
package app.tiles;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for TileViews.TileHeaderRow with the captured fields. obj2 and the
 * constructor's int are unused, and flags are always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class TileListLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final List tiles;
    public final Function1 onTileClick;
    public final Function1 onTileLongClick;

    public TileListLambda(String title, String subtitle, List tiles, Function1 onTileClick, Function1 onTileLongClick, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.tiles = tiles;
        this.onTileClick = onTileClick;
        this.onTileLongClick = onTileLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type makes the cast throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments are forwarded in field order, with title before subtitle. Both are
        // Strings, so nothing in the types would catch a swap.
        TileViews.TileHeaderRow(this.title, this.subtitle, this.tiles, this.onTileClick, this.onTileLongClick,
                composer, flags);
        return Unit.INSTANCE;
    }
}
