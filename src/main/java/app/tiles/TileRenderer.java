/*
 * Restart callback that redraws one tile through TileViews.TileContent. It uses the stored width,
 * padding, tile, position, and the select and action callbacks each time Compose invokes it with a
 * composer.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TileRenderer implements Function2 {
    public final float width;
    public final float padding;
    public final TileData tile;
    public final int index;
    public final Function1 onTileSelected;
    public final Function1 onTileAction;
    public final int changedFlags;
    public final int defaultFlags;

    public TileRenderer(float width, float padding, TileData tile, int index, Function1 onTileSelected, Function1 onTileAction, int changedFlags, int defaultFlags) {
        this.width = width;
        this.padding = padding;
        this.tile = tile;
        this.index = index;
        this.onTileSelected = onTileSelected;
        this.onTileAction = onTileAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only changedFlags gets bit 1 ORed in, so stored 2 becomes 3. defaultFlags is passed
        // through exactly as stored, without the extra bit.
        TileViews.TileContent(this.width, this.padding, this.tile, this.index, this.onTileSelected, this.onTileAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
