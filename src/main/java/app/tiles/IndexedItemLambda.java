/*
 * Maps a list index to its tile and forwards both the boxed index and that item to the captured
 * MultiLambda, returning whatever that lambda returns.
 */
package app.tiles;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedItemLambda implements Function1 {
    public final MultiLambda onItemClick;
    public final List tiles;

    public IndexedItemLambda(MultiLambda onItemClick, List tiles) {
        this.onItemClick = onItemClick;
        this.tiles = tiles;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        Integer valueOf = index;
        // An index outside the list makes get throw before onItemClick runs.
        Object item = this.tiles.get(index);
        return this.onItemClick.invoke(valueOf, item);
    }
}
