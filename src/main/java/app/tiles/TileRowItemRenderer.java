/*
 * Draws one tile of a lazy row for the given index. It looks up the tile in the stored list and
 * sizes it with the settings' tileWidth. It merges Compose change bits for the item scope and the
 * index, and skips the body when nothing forces a redraw. Otherwise it remembers a select handler
 * and an action handler for the tile before calling TileViews.TileContent.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer.ComposerEmpty;

public final class TileRowItemRenderer implements Function4 {
    public final List tiles;
    public final HomeRowSettings settings;
    public final Function1 onTileSelected;
    public final Function1 onTileAction;

    public TileRowItemRenderer(List tiles, HomeRowSettings settings, Function1 onTileSelected, Function1 onTileAction) {
        this.tiles = tiles;
        this.settings = settings;
        this.onTileSelected = onTileSelected;
        this.onTileAction = onTileAction;
    }

    @Override
    public final Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        LazyItemScope itemScope = (LazyItemScope) scopeObject;
        int index = ((Number) indexObject).intValue();
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the scope's bits (mask 6) are still unset, the composer is asked: 4 means changed
        // and 2 means the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        // The index slot (mask 48) is handled the same way: 32 means a new index and 16 means the
        // same.
        if ((changed & 48) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }
        // The body is skipped only when the masked bits equal 146 and the low force bit is clear.
        // For example, incoming 128 with scope and index unchanged gives 128+2+16 = 146, which
        // lets the composer skip.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            TileData tileData = (TileData) this.tiles.get(index);
            int indexFlags = changed & 126;
            composer.startReplaceGroup(1056668085);
            float tileWidth = this.settings.tileWidth;
            Function1 onSelected = this.onTileSelected;
            boolean selectChanged = composer.changed(onSelected) | composer.changed(tileData);
            Object selectHandler = composer.rememberedValue();
            ComposerEmpty.EmptyMarker empty = ComposerEmpty.empty;
            // A handler is rebuilt when the callback or the tile changed, or when nothing is
            // remembered yet. Both remember slots are read in a fixed order, so reordering these
            // blocks would give each handler the other's slot.
            if (selectChanged || selectHandler == empty) {
                selectHandler = new TileTapHandler(onSelected, tileData);
                composer.updateRememberedValue(selectHandler);
            }
            Function1 selectCallback = (Function1) selectHandler;
            Function1 onAction = this.onTileAction;
            boolean actionChanged = composer.changed(onAction) | composer.changed(tileData);
            Object actionHandler = composer.rememberedValue();
            if (actionChanged || actionHandler == empty) {
                actionHandler = new TileTapForwarder(onAction, tileData);
                composer.updateRememberedValue(actionHandler);
            }
            // Shifting left by 6 and masking with 7168 moves the index bits from positions 4 to 6
            // into positions 10 to 12, matching index as TileContent's fourth argument. Unchanged
            // index 16 becomes 1024, and the scope bits fall outside the mask.
            TileViews.TileContent(tileWidth, 0.0F, tileData, index, selectCallback, (Function1) actionHandler, composer, (indexFlags << 6) & 7168, 2);
            composer.endReplaceGroup();
        } else {
            // A skipped item leaves its group as it was and keeps the earlier output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
