/*
 * Builds a lazy row from a tile list: on each call it derives id, type and content callbacks from
 * items and hands them, with the list size, to event.a.
 */
package app.tiles

import com.jalromex.sleepstories.domain.TileData
import g0.f0_2
import n1.i_2

/**
 * Adds one lazy row item per tile in [items].
 */
class LazyRowItemsBuilder(
    @JvmField val items: List<TileData>,
    @JvmField val itemRenderer: TileItemRenderer,
    @JvmField val itemKeyFunction: Function1<TileData, Unit>,
) : Function1<f0_2, Unit> {
    override operator fun invoke(event: f0_2) {
        val stableItemIds = TileIdSelector(0)
        // The count comes from the same list the callbacks capture, so both describe one set of
        // tiles.
        val itemCount = items.size
        val indexedItemAction = IndexedItemAction(stableItemIds, items)
        val tileTypeSelector = TileTypeSelector(items)
        val tileItemContent = TileItemContent(items, itemRenderer, itemKeyFunction)
        event.a(
            itemCount,
            indexedItemAction,
            tileTypeSelector,
            i_2(2039820996, true, tileItemContent),
        )
    }
}
