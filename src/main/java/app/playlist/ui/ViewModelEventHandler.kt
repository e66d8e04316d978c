package app.playlist.ui

import accountsettings.BedtimeTimeSetListener
import android.app.TimePickerDialog
import androidx.navigation.fragment.findNavController
import collection.CollectionIndexGuard
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.ui.content.RecentlyPlayedFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.rentals.RentalsFragment
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment
import ui.components.Resource
import events.Disposable
import events.DisposableEvent
import navigation.createPlaylistViewerAction
import app.playlist.rename.CustomPlaylistViewModel
import app.settings.Result2
import timber.log.Timber

/**
 * Returns Any because id 4 yields a Boolean. Every other id yields Unit.
 */
class ViewModelEventHandler(
  val id: Int,
  val target: Any,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any {
    return when (id) {
      0 -> {
        val viewModel = target as CustomPlaylistsViewModel
        val result = arg as Result2
        val error = result.error
        // On error the Error state and errorEvent go out first. The reload below still runs, so
        // Loading follows Error.
        if (error != null) {
          viewModel.playlistsState.i(Resource.Error(error.message ?: "", null, error))
          viewModel.errorEvent.i(Unit)
        }
        // The cache is marked stale before loadPlaylists subscribes again.
        viewModel.cacheRepository.markCacheStaleAndReload()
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
            origin = Origin.Library,
            section = Origin.Rentals,
          ),
        )
        rentalsFragment.findNavController().navigate(directions)
        Unit
      }
      2 -> {
        val reminderFragment = target as BedtimeReminderFragment
        // Opens at 19:00 in 12-hour mode (is24HourView false), so it shows 7:00 PM.
        TimePickerDialog(
          reminderFragment.requireContext(),
          BedtimeTimeSetListener(reminderFragment),
          19,
          0,
          false,
        ).show()
        Unit
      }
      3 -> {
        val recentFragment = target as RecentlyPlayedFragment
        val result = arg as Resource<LegacyTileGroup>
        // Loading and Error both log. A Success with null data binds nothing.
        if (result is Resource.Success) {
          val group = result.data
          if (group != null) {
            val tiles = recentFragment.binding.tiles
            tiles.bind(CollectionIndexGuard.wrap(group), recentFragment.contentListener)
          }
        } else {
          Timber.tag("ContentFragment").a("Filter error")
        }
        Unit
      }
      // True only when the event's source equals target, compared with ==.
      4 -> (arg as DisposableEvent).source == target as Disposable
      else -> {
        val viewModel = target as CustomPlaylistViewModel
        val playlist = arg as CustomPlaylist
        // The playlist is stored before the name event fires, so observers can read
        // viewModel.playlist.
        viewModel.playlist = playlist
        val name = playlist.name
        viewModel.playlistName = name
        viewModel.playlistNameEvent.i(name)
        Unit
      }
    }
  }
}
