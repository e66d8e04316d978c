/*
 * Error callback with two variants chosen by index. Index 0 passes false to refundInProgress on a
 * ManageSubscriptionViewModel and passes on the Throwable's message. Other indexes show a toast
 * with R.string.error_something_went_wrong from an AddTracksToCustomPlaylistFragment. Every branch
 * yields Unit.
 */
package app.managesubscription

import androidx.lifecycle.i
import androidx.lifecycle.MutableLiveData
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.playback.playlist.custom.AddTracksToCustomPlaylistFragment
import kotlin.Unit
import toast.showToast

class MultiErrorCallback(val index: Int, val target: Any?) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any {
    return when (index) {
      0 -> {
        val viewModel = target as ManageSubscriptionViewModel
        val e = value as Throwable
        viewModel.refundInProgress.i(false)
        val errorMessage: MutableLiveData<String> = viewModel.errorMessage
        val message = e.message
        // A null message becomes "".
        errorMessage.i(message ?: "")
        Unit
      }
      else -> {
        val fragment = target as AddTracksToCustomPlaylistFragment
        showToast(fragment.requireActivity(), fragment.getString(R.string.error_something_went_wrong), 0)
        Unit
      }
    }
  }
}
