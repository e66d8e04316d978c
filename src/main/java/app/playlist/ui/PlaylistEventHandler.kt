/*
 * Handles three events, chosen by id, each casting target and arg unchecked. Id 0 navigates from
 * the playlists fragment to the playlist viewer for the given playlist's id. Id 1 adds one
 * lazy-list item per element of target. Any other id turns a rename Result2 into a loading flag
 * and a toast.
 */
package app.playlist.ui

import accountsettings.IndexedItemContent
import accountsettings.ItemLookup
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.ui.library.customplaylists.CustomPlaylistsFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment
import navigation.createPlaylistViewerAction
import app.settings.Result2
import app.ui.common.ToastFactory2

class PlaylistEventHandler(
  val id: Int,
  val target: Any,
) : Function1<Any, Unit> {
  override fun invoke(arg: Any) {
    when (id) {
      0 -> {
        val playlistsFragment = target as CustomPlaylistsFragment
        val playlist = arg as Playlist
        val directions = createPlaylistViewerAction(playlist.id, false, false)
        playlistsFragment.findNavController().navigate(directions)
      }
      1 -> {
        val items = target as ArrayList<*>
        val scope = arg as LazyListScope
        // No key function is passed, so items are keyed by position.
        scope.items(items.size, null, ItemLookup(items)) { index -> IndexedItemContent(items, index) }
      }
      else -> {
        val renameFragment = target as EditPlaylistNameFragment
        val result = arg as Result2
        // Loading is checked first, and both later branches clear the loading flag before showing
        // a toast.
        if (result.isLoading) {
          renameFragment.binding.isLoading = true
        } else if (result.isSuccess) {
          renameFragment.binding.isLoading = false
          val applicationContext = renameFragment.requireActivity().applicationContext
          val text = renameFragment.getString(R.string.playlist_renamed)
          ToastFactory2.showText(applicationContext, String.format(text), -1)
        } else {
          renameFragment.binding.isLoading = false
          // A result that is neither loading nor success is assumed to carry an error; a null
          // error throws here.
          val message = result.error!!.message
          ToastFactory2.showText(renameFragment.context, message, -1)
        }
      }
    }
  }
}
