/*
 * Restart callback that redraws one tile cell with FavouritesCarouselSettings, the stored width,
 * density and tile, and the select and action callbacks. Its single path passes
 * updateChangedFlags(1), only the low force bit. None of the first call's argument-change bits
 * reach TileComposables.TileCell on a redraw.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.unit.Density;

public final class TileRowRenderer implements Function2 {
    public final FavouritesCarouselSettings settings;
    public final float width;
    public final Density density;
    public final TileData tile;
    public final Function1 onTileSelected;
    public final Function1 onTileAction;

    public TileRowRenderer(FavouritesCarouselSettings settings, float width, Density density, TileData tile, Function1 onTileSelected, Function1 onTileAction, int changedFlags) {
        this.settings = settings;
        this.width = width;
        this.density = density;
        this.tile = tile;
        this.onTileSelected = onTileSelected;
        this.onTileAction = onTileAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        TileComposables.TileCell(this.settings, this.width, this.density, this.tile, this.onTileSelected, this.onTileAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
