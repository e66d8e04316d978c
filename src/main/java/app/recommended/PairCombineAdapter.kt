package app.recommended

import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.playlists.Playlist
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Wraps PlaylistPairCombiner as a BiFunction so it can be passed to the combining call, keeping argument
 * order.
 */
class PairCombineAdapter(private val combiner: PlaylistPairCombiner) :
    BiFunction<List<LegacyTileGroup>, List<Playlist>, Pair<List<LegacyTileGroup>, List<Playlist>>> {

    override fun apply(
        playlists: List<LegacyTileGroup>,
        lastPlayed: List<Playlist>
    ): Pair<List<LegacyTileGroup>, List<Playlist>> {
        return combiner(playlists, lastPlayed)
    }
}
