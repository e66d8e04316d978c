/*
 * Returns the grouped tiles and the last-played playlists unchanged as a pair, in argument order;
 * PairCombineAdapter wraps it for Rx.
 */
package app.recommended

import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.playlists.Playlist

class PlaylistPairCombiner : (List<LegacyTileGroup>, List<Playlist>) -> Pair<List<LegacyTileGroup>, List<Playlist>> {

    override fun invoke(playlists: List<LegacyTileGroup>, lastPlayedPlaylists: List<Playlist>): Pair<List<LegacyTileGroup>, List<Playlist>> =
        Pair(playlists, lastPlayedPlaylists)

}
