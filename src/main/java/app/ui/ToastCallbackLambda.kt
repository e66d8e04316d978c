package app.ui

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment

import toast.showToast
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

/**
 * kind 0 sets the string target as p1's pane title. Any other kind shows the generic error
 * toast.
 */
class ToastCallbackLambda(private val kind: Int, private val target: Any?) : kotlin.Function1<kotlin.Any, kotlin.Unit> {
  override fun invoke(p1: kotlin.Any) {
    when (this.kind) {
      0 -> {
        (p1 as SemanticsPropertyReceiver).paneTitle = target as String
      }
      else -> {
        val fragment = this.target as AddTracksToCustomPlaylistFragment
        showToast(fragment.requireContext(), fragment.getString(R.string.error_something_went_wrong), 0)
      }
    }
  }
}
