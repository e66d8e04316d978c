/*
 * Holds two unrelated actions, selected by type. With 0, a BreathingFragment shows the subscribe
 * button with the given text in place of its play/pause control. With any other value, a
 * SearchForTracksFragment is set not to close, is handed an intent built from the origin holder,
 * and finishes whatever k() returns when that is non-null.
 */
package ui.breathing

import android.view.View
import app.listeners.NextAction
import app.navigation.IntentFactory
import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import androidx.fragment.app.Fragment

/**
 * The type, the target and the argument must agree, or the casts throw ClassCastException.
 */
class FragmentActionHandler(val type: Int, val target: Fragment) : Function1<Any?, Unit> {
  override fun invoke(it: Any?): Unit {
    when (type) {
      0 -> {
        val target = target as BreathingFragment
        val it = it as String
        target.binding.subscribeButton.setTitle(it)
        target.binding.subscribeButton.labelView.visibility = View.VISIBLE
        target.binding.playPauseComponent.visibility = View.GONE
      }
      else -> {
        val target = target as SearchForTracksFragment
        val it = it as SelectedContentOriginHolder
        target.playlistViewModel.setNextAction(NextAction.DO_NOT_CLOSE)
        target.f0(IntentFactory.createIntent(target.Y(), it), null)
        val activity = target.k()
        activity?.finish()
      }
    }
  }
}
