/*
 * Builds a new ContentView for a given Context showing the tile groups fixed at construction, with
 * the fragment's view model as its listener and a fresh TileGroupAdapter.
 */
package app.recommended

import android.content.Context
import android.view.View
import app.home.TileGroupAdapter
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.ui.home.ContentView
import com.jalromex.sleepstories.ui.library.recommended.RecommendedPlaylistsFragment

class RecommendedContentViewFactory(
    private val fragment: RecommendedPlaylistsFragment,
    private val playlists: List<LegacyTileGroup>
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val contentView = ContentView(context)
        contentView.listener = fragment.viewModel
        contentView.adapter = TileGroupAdapter()
        contentView.updateTiles(playlists)

        return contentView
    }

}
