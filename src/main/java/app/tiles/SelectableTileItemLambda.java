/*
 * Emits one tile of a lazy list. From the item scope, an index, a Composer and the incoming
 * changed bits, it decides whether to recompose, then fetches the tile at that index and draws it
 * with TileViews.TileContent. The click and long-click handlers are remembered in the composition
 * and rebuilt only when a callback or the tile changes, so TileContent receives the same instances
 * across recompositions.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SelectableTileItemLambda implements Function4 {
    public final List tiles;
    public final HomeRowSettings settings;
    public final Function1 onTileClick;
    public final Function1 onTileLongClick;

    public SelectableTileItemLambda(List tiles, HomeRowSettings settings, Function1 onTileClick, Function1 onTileLongClick) {
        this.tiles = tiles;
        this.settings = settings;
        this.onTileClick = onTileClick;
        this.onTileLongClick = onTileLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When the caller left the scope bits (6) at zero, the composer is asked, and 4 (changed)
        // or 2 (same) is recorded. The index gets the same treatment in bits 0x30, using 32 or 16.
        // Example: changed 0 with both inputs unchanged gives dirty 2 | 16 = 18.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The first argument is false only when dirty & 0x93 equals 146 (0x80 | 0x10 | 0x02), and
        // bit 0x80 can only come from the incoming changed. With dirty 18, 18 & 0x93 = 18, so the
        // first argument stays true.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object item = this.tiles.get(index);
            int tileFlags = dirty & 0x7e;
            TileData tileData = (TileData) item;
            composer.startReplaceGroup(-1276767133);
            float spacing = this.settings.spacing;
            Function1 clickCallback = this.onTileClick;
            boolean clickChanged = composer.changed(clickCallback) | composer.changed(tileData);
            // The two rememberedValue reads take consecutive slots, so the click handler must be
            // read before the long-click handler on every pass. The empty sentinel marks a slot
            // being filled for the first time.
            Object rememberedValue = composer.rememberedValue();
            q_2$a_2$a empty = Composer.Companion.getEmpty();
            if (clickChanged || rememberedValue == empty) {
                rememberedValue = new TileClickLambda(clickCallback, tileData);
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function1 clickAction = (kotlin.jvm.functions.Function1) rememberedValue;
            Function1 longClickCallback = this.onTileLongClick;
            boolean longClickChanged = composer.changed(longClickCallback) | composer.changed(tileData);
            Object rememberedValue2 = composer.rememberedValue();
            if (longClickChanged || rememberedValue2 == empty) {
                rememberedValue2 = new TileLongClickLambda(longClickCallback, tileData);
                composer.updateRememberedValue(rememberedValue2);
            }
            // tileFlags << 6 & 0x1c00 moves the bits in 0x70, which hold the index's changed
            // state, into 0x1c00 for TileContent's fourth argument. An index reported as changed
            // (32) therefore arrives as 2048.
            TileViews.TileContent(spacing, 0.0F, tileData, index, clickAction, (kotlin.jvm.functions.Function1) rememberedValue2, composer,
                    tileFlags << 6 & 0x1c00, 2);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
