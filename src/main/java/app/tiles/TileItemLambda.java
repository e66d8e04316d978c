/*
 * Emits one lazy-list tile with a fixed spacing. It works out which inputs changed, and when
 * recomposing it fetches the tile at the index and draws it through TileViews.TileContent. The
 * click handler and the long-click handler, an EmptyTileLongClickLambda, are both remembered in
 * the composition.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TileItemLambda implements Function4 {
    public final List tiles;
    public final float spacing;
    public final Function1 onTileClick;

    public TileItemLambda(List tiles, float spacing, Function1 onTileClick) {
        this.tiles = tiles;
        this.spacing = spacing;
        this.onTileClick = onTileClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // The scope bits (6) and the index bits (0x30) are filled from the composer only when the
        // caller left them at zero. A changed scope adds 4 and an unchanged one 2; a changed index
        // adds 32 and an unchanged one 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The first argument can be false only when dirty & 0x93 is 146, which needs bit 0x80 from
        // the caller. With changed 0 that bit is never set, so the first argument is always true.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object item = this.tiles.get(index);
            int tileFlags = dirty & 0x7e;
            TileData tile = (TileData) item;
            composer.startReplaceGroup(-544906958);
            Function1 callback = this.onTileClick;
            boolean clickChanged = composer.changed(callback) | composer.changed(tile);
            Object rememberedClick = composer.rememberedValue();
            q_2$a_2$a empty = Composer.Companion.getEmpty();
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = new TileItemClickLambda(callback, tile);
                composer.updateRememberedValue(rememberedClick);
            }
            kotlin.jvm.functions.Function1 clickAction = (kotlin.jvm.functions.Function1) rememberedClick;
            // This slot is keyed on null and the tile, so a new EmptyTileLongClickLambda is stored
            // only when the tile changes or the slot is new. Its read must stay after the click
            // handler's read, because slots are taken in order.
            boolean longClickChanged = composer.changed(null) | composer.changed(tile);
            Object rememberedLongClick = composer.rememberedValue();
            if (longClickChanged || rememberedLongClick == empty) {
                rememberedLongClick = new EmptyTileLongClickLambda();
                composer.updateRememberedValue(rememberedLongClick);
            }
            kotlin.jvm.functions.Function1 longClickAction = (kotlin.jvm.functions.Function1) rememberedLongClick;
            // The shift moves the index's changed bits from 0x70 of dirty into 0x1c00, the slot of
            // TileContent's fourth argument. For example, an unchanged index (16) arrives as 1024.
            TileViews.TileContent(this.spacing, 0.0F, tile, index, clickAction, longClickAction, composer,
                    tileFlags << 6 & 0x1c00, 2);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
