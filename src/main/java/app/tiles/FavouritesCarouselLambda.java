/*
 * Holds a tile list, a title, carousel settings and two click callbacks, and passes them unchanged
 * to TileComposables.TileGrid each time it is invoked with a Composer.
 */
package app.tiles;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for TileComposables.TileGrid with the captured fields. obj2 and the
 * constructor's int are unused, and flags are always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class FavouritesCarouselLambda implements Function2 {
    public final List tiles;
    public final String title;
    /**
     * The settings object is passed by reference. Its derived itemWidth, swipeOffset and
     * horizontalPadding are final fields fixed when it was built, so TileGrid sees the same values
     * on every invoke.
     */
    public final FavouritesCarouselSettings settings;
    public final Function1 onClick;
    public final Function1 onLongClick;

    public FavouritesCarouselLambda(List tiles, String title, FavouritesCarouselSettings settings, Function1 onClick,
            Function1 onLongClick, int i) {
        this.tiles = tiles;
        this.title = title;
        this.settings = settings;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast assumes the first argument is a Composer; any other type throws
        // ClassCastException before TileGrid runs.
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        TileComposables.TileGrid(this.tiles, this.title, this.settings, this.onClick, this.onLongClick, composer,
                flags);
        return Unit.INSTANCE;
    }
}
