package app.recommended

import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.playlists.Playlist
import sn.c_2

/**
 * Wraps PlaylistPairCombiner as a c_2 so it can be passed to the combining call, keeping argument
 * order.
 */
class PairCombineAdapter(private val combiner: PlaylistPairCombiner) :
    c_2<List<LegacyTileGroup>, List<Playlist>, Pair<List<LegacyTileGroup>, List<Playlist>>> {

    override fun apply(
        playlists: List<LegacyTileGroup>,
        lastPlayed: List<Playlist>
    ): Pair<List<LegacyTileGroup>, List<Playlist>> {
        return combiner(playlists, lastPlayed)
    }
}
