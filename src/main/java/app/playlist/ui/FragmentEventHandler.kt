/*
 * Runs one of three fragment-side reactions, chosen by id. arg is cast unchecked to the type that
 * branch needs, so pairing an id with the wrong fragment or arg throws ClassCastException. Id 0
 * maps a playlists Resource onto the CustomPlaylistsFragment load state and adapter. Id 1 shows a
 * generic error toast on DownloadedStoriesFragment. Every other id fills the rename fragment's two
 * Compose views.
 */
package app.playlist.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.library.customplaylists.CustomPlaylistsFragment
import com.jalromex.sleepstories.ui.library.downloaded.DownloadedStoriesFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.EditPlaylistNameFragment
import ui.components.Resource
import app.playlist.rename.DefaultStateHolder
import app.playlist.rename.PlaylistNameContent
import app.ui2.LoadState
import app.ui.common.ToastFactory2

class FragmentEventHandler(
  val id: Int,
  val fragment: Fragment,
) : Function1<Any, Unit> {
  override fun invoke(arg: Any) {
    when (id) {
      0 -> {
        val playlistsFragment = fragment as CustomPlaylistsFragment
        val response = arg as Resource<List<CustomPlaylist>>
        when (response) {
          is Resource.Success -> {
            val playlists = response.data
            // A Success whose data is null changes nothing, so the previous state stays on screen.
            if (playlists != null) {
              if (playlists.isEmpty()) {
                playlistsFragment.binding.setState(LoadState.EMPTY)
              } else {
                playlistsFragment.binding.setState(LoadState.DONE)
                // Every non-empty Success builds a new adapter over an ArrayList copy, so adapter
                // removals and swaps never change the Resource's own list.
                val adapter = CustomPlaylistAdapter()
                playlistsFragment.playlistAdapter = adapter
                val context = playlistsFragment.context
                adapter.playlists = ArrayList(playlists)
                adapter.context = context
                adapter.notifyDataSetChanged()
                // The view model becomes the adapter's listener, so row clicks and removals reach
                // its LiveEvents.
                playlistsFragment.playlistAdapter!!.listener = playlistsFragment.viewModel
                playlistsFragment.binding.recyclerView.adapter = playlistsFragment.playlistAdapter
                playlistsFragment.onPlaylistsBound()
              }
            }
          }
          is Resource.Loading -> playlistsFragment.binding.setState(LoadState.LOADING)
          else -> playlistsFragment.binding.setState(LoadState.ERROR)
        }
      }
      1 -> {
        val downloadedFragment = fragment as DownloadedStoriesFragment
        ToastFactory2.showText(
          downloadedFragment.requireContext(),
          downloadedFragment.getString(R.string.something_wrong_error),
          -1, null, 8,
        )
      }
      else -> {
        val renameFragment = fragment as EditPlaylistNameFragment
        val name = arg as String
        val content = renameFragment.binding.bodyView
        // The body composition is disposed when the fragment's view lifecycle is destroyed, not
        // when the fragment itself is.
        content.setViewCompositionStrategy(
          ViewCompositionStrategy.DisposeOnLifecycleDestroyed(renameFragment.viewLifecycleOwner.lifecycle)
        )
        content.setContent { renameFragment.PlaylistNameContent(name) }
        val header = renameFragment.binding.titleView
        // The header instead follows the lifecycle of the view tree it is attached to.
        header.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        header.setContent { DefaultStateHolder.defaultState(currentComposer, 0) }
      }
    }
  }
}
