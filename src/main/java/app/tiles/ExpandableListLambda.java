/*
 * Re-invokes TileViews.LabeledTileRow with the enabled flag, title, item width, tile list and
 * click callback captured at construction, drawing into the Composer given as the first argument.
 */
package app.tiles;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableListLambda implements Function2 {
    public final boolean enabled;
    public final String title;
    public final float itemWidth;
    public final List tiles;
    public final Function1 onTileClick;
    public final int changed;

    public ExpandableListLambda(boolean enabled, String title, float itemWidth, List tiles, Function1 onTileClick,
            int changed) {
        this.enabled = enabled;
        this.title = title;
        this.itemWidth = itemWidth;
        this.tiles = tiles;
        this.onTileClick = onTileClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is never read. The flags come from the stored changed value with bit
        // 1 set, so a stored 0 becomes updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TileViews.LabeledTileRow(this.enabled, this.title, this.itemWidth, this.tiles, this.onTileClick, composer,
                flags);
        return Unit.INSTANCE;
    }
}
