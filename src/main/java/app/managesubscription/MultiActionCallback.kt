/*
 * Callback whose behaviour depends on index. Index 0 takes a Throwable and updates
 * ManageSubscriptionViewModel state. Index 1 wraps the value and target into a new l1_2. Any other
 * index shows the custom-playlist-limit message on an AddTracksToCustomPlaylistFragment. A target
 * or value of the wrong type makes the casts throw.
 */
package app.managesubscription

import androidx.lifecycle.MutableLiveData
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment
import kotlin.Unit
import messages.MessageUtils
import z0.l1_2
import z0.m1_2

class MultiActionCallback(val index: Int, val target: Any?) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any {
    when (index) {
      0 -> {
        val viewModel = target as ManageSubscriptionViewModel
        val e = value as Throwable
        viewModel.refundInProgress.i(false)
        val errorMessage = viewModel.errorMessage
        val message = e.message
        // A Throwable with a null message still passes an empty string, not null.
        errorMessage.i(message ?: "")
        return Unit
      }
      1 -> {
        val onChange = target as Function1
        // Unlike the other branches, this returns the new l1_2 object rather than Unit.
        return l1_2(value as m1_2, onChange)
      }
      else -> {
        val fragment = target as AddTracksToCustomPlaylistFragment
        MessageUtils.showMessage(fragment.k(), fragment.v(R.string.custom_playlist_limit_reached), -1, null, 8)
        return Unit
      }
    }
  }
}
