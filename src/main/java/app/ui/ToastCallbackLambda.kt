package app.ui

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment

import toast.showToast

/**
 * kind 0 hands p1 and the string target to c3.h0_2.d. Any other kind shows the generic error
 * toast.
 */
class ToastCallbackLambda(private val kind: Int, private val target: Any?) : kotlin.Function1<kotlin.Any, kotlin.Unit> {
  override fun invoke(p1: kotlin.Any) {
    when (this.kind) {
      0 -> {
        c3.h0_2.d(p1 as c3.k0_2, target as String)
      }
      else -> {
        val fragment = this.target as AddTracksToCustomPlaylistFragment
        showToast(fragment.k(), fragment.v(R.string.error_something_went_wrong), 0)
      }
    }
  }
}
