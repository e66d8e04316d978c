/*
 * Draws one mini tile for the list index it receives, choosing by tile type. A story with a
 * tileUrl gets tap and favourite lambdas plus its type name, lock and favourite state. A playlist
 * with a miniHomeTileUrl gets a tap lambda and a playlist label, and anything else draws nothing.
 * Both drawing paths call TileComposablesKt.miniTile with a size derived from
 * settings.miniTileSize.
 */
package app.tiles

import com.jalromex.sleepstories.domain.PlaylistTileData
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData
import f1.q_2
import app.ui.components.TileComposablesKt
import androidx.compose.foundation.lazy.LazyItemScope

class TileListItemContent(
    private val tiles: List<TileData>,
    private val settings: HomeRowSettings,
    private val onTileTapped: (TileData) -> Unit,
    private val onFavoriteTapped: (TileData) -> Unit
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
        // This value is read before the skip test, so it is evaluated even when the body is
        // skipped.
        val tileSize = this.settings.miniTileSize
        // Uses the same flag scheme as TileItemContent: itemScope sits under mask 6 and index
        // under 0x30, and each is queried only when its slot in changed is zero.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.L(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // Only the playlist branch can set this, and only when its isLocked is non-null; story
        // tiles pass their own isLocked instead.
        var locked = false
        // The mask 0x93 keeps bits 1, 2, 16 and 128, and the second argument is false only when
        // the masked value is 146. That needs bit 128 from changed, so changed 0 always runs the
        // body.
        if (composer.B(dirty and 1, (dirty and 0x93) != 146)) {
            val tileData = this.tiles[index]
            val itemDirty = dirty and 0x7e
            composer.M(-1925708563)
            // A g() result identical to this sentinel forces a new lambda to be built and passed
            // to E().
            val empty = q_2.a_2.a
            val tapped = this.onTileTapped
            // Every M() here is matched by one C(). The story branch closes its two with the pair
            // of C() calls below it. The playlist and other-type branches share the C() after the
            // inner if, and the outer M() is closed last.
            if (tileData is StoryTileData) {
                composer.M(1184808548)
                val tileUrl = tileData.story.tileUrl
                // A null tileUrl draws nothing for the story, though its M() and C() calls still
                // run.
                if (tileUrl == null) {
                    composer.M(-1925640675)
                } else {
                    composer.M(-1925640674)
                    val contentTypeName = tileData.story.contentTypeName
                    val name = tileData.story.name
                    val storyLocked = tileData.story.isLocked
                    val favorited = tileData.story.isFavorited
                    val displaySize = t3.g_2(tileSize)
                    val useCrossFade = true
                    // Using `or` runs both L() checks every time. The tap lambda is rebuilt when
                    // either check is true or g() gives the sentinel.
                    val tapChanged = composer.L(tapped) or composer.L(tileData)
                    var onTapped = composer.g()
                    if (tapChanged || onTapped === empty) {
                        onTapped = { tapped(tileData) }
                        composer.E(onTapped)
                    }
                    val favoriteTapped = this.onFavoriteTapped
                    val favoriteChanged = composer.L(favoriteTapped)
                    // The favourite lambda follows the same rule, checked against onFavoriteTapped
                    // and the tile.
                    val favoriteInvalid = composer.L(tileData) or favoriteChanged
                    var onFavorite = composer.g()
                    if (favoriteInvalid || onFavorite === empty) {
                        onFavorite = { favoriteTapped(tileData) }
                        composer.E(onFavorite)
                    }
                    // The expression ((itemDirty shr 3) and 0xe) moves index's bits from 0x70 to
                    // 0xe (32 becomes 4), matching index's first position; 0x180000 is then ORed
                    // in.
                    TileComposablesKt.miniTile(
                        index,
                        contentTypeName,
                        name,
                        displaySize,
                        tileUrl,
                        storyLocked,
                        useCrossFade,
                        favorited,
                        onTapped as () -> Unit,
                        onFavorite as () -> Unit,
                        composer,
                        ((itemDirty shr 3) and 0xe) or 0x180000,
                        0
                    )
                }
                composer.C()
                composer.C()
            } else {
                if (tileData is PlaylistTileData) {
                    composer.M(1184840945)
                    val miniHomeTileUrl = tileData.playlist.miniHomeTileUrl
                    if (miniHomeTileUrl == null) {
                        composer.M(-1924636368)
                    } else {
                        composer.M(-1924636367)
                        // The label comes from a3.g_2.c with R.string.playlist, not from the
                        // playlist itself.
                        val label = a3.g_2.c(composer, com.jalromex.sleepstories.R.string.playlist)
                        val name = tileData.playlist.name
                        val playlistLocked = tileData.playlist.isLocked
                        // A null isLocked leaves locked at false.
                        if (playlistLocked != null) {
                            locked = playlistLocked
                        }
                        val size = t3.g_2(tileSize)
                        // Unlike stories, playlists pass useCrossFade false, favorited false and a
                        // null favourite callback.
                        val useCrossFade = false
                        val tapChanged = composer.L(tapped)
                        val tapInvalid = composer.L(tileData) or tapChanged
                        var onTapped = composer.g()
                        if (tapInvalid || onTapped === empty) {
                            onTapped = { tapped(tileData) }
                            composer.E(onTapped)
                        }
                        // Uses the same index-bit shift as the story call, but ORs in 0xd80000 and
                        // passes 512 as the last argument.
                        TileComposablesKt.miniTile(
                            index,
                            label,
                            name,
                            size,
                            miniHomeTileUrl,
                            locked,
                            useCrossFade,
                            false,
                            onTapped as () -> Unit,
                            null,
                            composer,
                            ((itemDirty shr 3) and 0xe) or 0xd80000,
                            512
                        )
                    }
                    composer.C()
                } else {
                    // Tiles of any other type only get this M() and the shared C().
                    composer.M(-1937295620)
                }
                composer.C()
            }
            composer.C()
        } else {
            // For a skipped cell, v() replaces the whole body.
            composer.v()
        }
        return Unit
    }
}
