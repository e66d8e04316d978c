/*
 * Runs one of three callbacks, chosen by id, casting target and arg unchecked. Id 0 reports a
 * failed playlist operation to CustomPlaylistsViewModel. Id 1 shows a toast for a bedtime reminder
 * status. Any other id refreshes the recently played list.
 */
package app.playlist.ui

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.content.RecentlyPlayedFragment
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderFragment
import com.jalromex.sleepstories.ui.settings.subsettings.BedtimeReminderViewModel.ReminderStatus
import ui.components.Resource
import timber.log.Timber
import app.ui.common.ToastFactory2

class ResultCallback(
  val id: Int,
  val target: Any,
) : Function1<Any, Unit> {
  override fun invoke(arg: Any) {
    when (id) {
      0 -> {
        val viewModel = target as CustomPlaylistsViewModel
        val error = arg as Throwable
        // A null error message becomes an empty string, so the Error always has non-null text.
        viewModel.playlistsState.i(Resource.Error(error.message ?: "", null, error))
        viewModel.errorEvent.i(Unit)
        Timber.tag("PlaylistsViewModel").a("Error deleting playlist: %s", error.message)
      }
      1 -> {
        val reminderFragment = target as BedtimeReminderFragment
        val status = arg as ReminderStatus
        // The when covers all three ReminderStatus values, so every status maps to a string
        // resource.
        val message = when (status) {
          ReminderStatus.UPDATED -> R.string.changes_saved
          ReminderStatus.ENABLED -> R.string.reminders_enabled
          ReminderStatus.DISABLED -> R.string.reminders_disabled
        }
        ToastFactory2.showRes(reminderFragment.requireContext(), message)
      }
      else -> {
        val recentFragment = target as RecentlyPlayedFragment
        recentFragment.viewModel.refresh()
      }
    }
  }
}
