/*
 * Draws one list cell from four untyped arguments: the item scope, the index, the composer and the
 * change flags. It looks up tiles[index] and calls TileViews.TileContent with the settings'
 * tileHeight and tileWidth and a tap lambda built around onTileTapped. When B() returns false it
 * calls v() instead, and it returns Unit either way.
 */
package app.tiles

import com.jalromex.sleepstories.domain.TileData
import f1.q_2
import androidx.compose.foundation.lazy.LazyItemScope

class TileItemContent(
    private val tiles: List<TileData>,
    private val settings: HomeRowSettings,
    private val onTileTapped: (TileData) -> Unit
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as q_2
        val changed = (p4 as Number).toInt()
        // itemScope's bits are under mask 6 and index's bits under 0x30. Each is queried only when
        // its slot in changed is zero, so changed 0 with both queries false gives dirty 2 | 16 =
        // 18.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.L(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        if (composer.B(dirty and 1, (dirty and 0x93) != 146)) {
            val tileData = this.tiles[index]
            val itemDirty = dirty and 0x7e
            composer.M(-1397407428)
            val height = this.settings.tileHeight
            val width = this.settings.tileWidth
            val tapped = this.onTileTapped
            val tapChanged = composer.L(tapped) or composer.L(tileData)
            var onTapped = composer.g()
            if (tapChanged || onTapped === q_2.a_2.a) {
                // Ignores the TileData it is called with and always reports the captured tile.
                onTapped = { _: TileData -> tapped(tileData) }
                composer.E(onTapped)
            }
            // The index bits of itemDirty move from 0x70 into 0x1c00 (32 becomes 2048). The
            // defaults value 32 sets bit 0x20, so TileContent treats onFavoriteTapped as null.
            TileViews.TileContent(
                height,
                width,
                tileData,
                index,
                onTapped as (TileData) -> Unit,
                null,
                composer,
                (itemDirty shl 6) and 0x1c00,
                32
            )
            composer.C()
        } else {
            composer.v()
        }
        return Unit
    }
}
