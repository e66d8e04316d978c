/*
 * Item content for the rentals lazy grid. For each index the grid supplies, it takes the TileData
 * from items and draws it with TileViews.TileContent at the configured tile width. The tap handler
 * is a remembered TileTapAction built from onTileClick and that tile. It follows the Compose
 * changed-flags scheme, comparing scope and index with the last composition so unchanged items can
 * be skipped.
 */
package app.rentals.ui;

import app.tiles.HomeRowSettings;
import app.tiles.TileViews;

import com.jalromex.sleepstories.domain.TileData;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RentalsTileBinder implements Function4 {
    public final List items;
    public final HomeRowSettings settings;
    public final Function1 onTileClick;

    public RentalsTileBinder(List list, HomeRowSettings homeRowSettings, Function1 function1) {
        this.items = list;
        this.settings = homeRowSettings;
        this.onTileClick = function1;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope scope = (LazyGridItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Record which of the scope and index arguments changed since the last composition.
        if ((changed & 6) == 0) {
            // If the caller gave no same/different bits for scope (mask 6), this compares it
            // directly, recording 4 for different and 2 for same.
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same check for index, using the bit pair at 0x30: 32 means different and 16 means
        // same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 0x93 selects the force bit and the "same" bit of each slot, and 146 means every slot is
        // the same with force clear. In that case the group is skipped and the previous output is
        // kept.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object item = this.items.get(index);
            // Keeps only the scope and index bits (bits 1 to 6) to forward to TileContent.
            int argFlags = dirty & 0x7e;
            TileData tileData = (TileData) item;
            // Fixed group key, so this branch is tracked as one replaceable group across
            // compositions.
            composer.startReplaceGroup(1005974808);
            float width = this.settings.tileWidth;
            Function1 function1 = this.onTileClick;
            boolean needsUpdate = composer.changed(function1) | composer.changed(tileData);
            Object remembered = composer.rememberedValue();
            // A new TileTapAction is built only when the callback or the tile changed, or nothing
            // was remembered yet, so an unchanged tile keeps the same handler instance.
            if (needsUpdate || remembered == Composer.Companion.getEmpty()) {
                remembered = new TileTapAction(function1, tileData);
                composer.updateRememberedValue(remembered);
            }
            // Shifting by 6 moves the index bits from slot 1 into slot 3, TileContent's index
            // parameter. For example, 32 becomes 2048 (0x800), inside 0x1c00. The 34 (binary
            // 100010) marks the second and sixth parameters, passed as 0.0F and null, as
            // defaulted.
            TileViews.TileContent(width, 0.0F, tileData, index, (Function1) remembered, null, composer, argFlags << 6 & 0x1c00, 34);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
