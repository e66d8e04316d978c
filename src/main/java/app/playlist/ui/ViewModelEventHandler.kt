/*
 * Runs one of four actions, chosen by id, casting target and arg unchecked. Id 0 handles a
 * playlist removal result. Id 1 opens a rented playlist with its analytics origin. Id 2 opens the
 * bedtime time picker. Any other id loads a playlist into the rename view model.
 */
package app.playlist.ui

import accountsettings.BedtimeTimeSetListener
import android.app.TimePickerDialog
import androidx.navigation.fragment.findNavController
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.rentals.RentalsFragment
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment
import ui.components.Resource
import library.nav.createPlaylistViewerAction
import app.playlist.rename.CustomPlaylistViewModel
import app.settings.Result2
import timber.log.Timber

/**
 * Every id yields Unit.
 */
class ViewModelEventHandler(
  val id: Int,
  val target: Any,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any {
    return when (id) {
      0 -> {
        val viewModel = target as CustomPlaylistsViewModel
        val result = arg as Result2<*>
        val error = result.error
        // An error is published as Error plus errorEvent, but the stale-and-reload below runs
        // whether or not the removal failed.
        if (error != null) {
          viewModel.playlistsState.i(Resource.Error(error.message ?: "", null, error))
          viewModel.errorEvent.i(Unit)
        }
        viewModel.cacheRepository.markCacheStaleAndReload()
        // loadPlaylists first emits Loading, which replaces the Error just set with the loading
        // state.
        viewModel.loadPlaylists()
        Unit
      }
      1 -> {
        val rentalsFragment = target as RentalsFragment
        val playlistId = arg as String
        val directions = createPlaylistViewerAction(
          playlistId,
          false,
          false,
          "",
          SelectedContentOriginHolder(
            action = Action.PLAYLIST_SELECTED,
            originMenu = Origin.LibraryMenu,
            originSubMenu = Origin.RentedPlaylistsMenu,
          ),
        )
        rentalsFragment.findNavController().navigate(directions)
        Unit
      }
      2 -> {
        val reminderFragment = target as BedtimeReminderFragment
        // The picker opens at hour 19, minute 0, in 12-hour mode, and its choice goes to
        // BedtimeTimeSetListener.
        TimePickerDialog(
          reminderFragment.requireContext(),
          BedtimeTimeSetListener(reminderFragment),
          19,
          0,
          false,
        ).show()
        Unit
      }
      else -> {
        val viewModel = target as CustomPlaylistViewModel
        val playlist = arg as CustomPlaylist
        // playlist and name are stored before nameEvent fires, so observers that read the view
        // model see the new values.
        viewModel.playlist = playlist
        val name = playlist.name
        viewModel.name = name
        viewModel.nameEvent.i(name)
        Unit
      }
    }
  }
}
