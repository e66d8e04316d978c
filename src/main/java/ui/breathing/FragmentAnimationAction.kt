/*
 * Holds two actions chosen by type, and the argument is ignored. With 0, it starts the session
 * visuals on a BreathingFragment; with any other value, it calls l1(0, 0) on a
 * SearchForTracksFragment's grid layout manager.
 */
package ui.breathing

import com.jalromex.sleepstories.ui.breathing.BreathingFragment
import com.jalromex.sleepstories.ui.playback.playlist.custom.SearchForTracksFragment
import androidx.fragment.app.Fragment

class FragmentAnimationAction(val type: Int, val target: Fragment) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?): Unit {
    when (type) {
      0 -> {
        val target = target as BreathingFragment
        target.binding.titleView.animate().alpha(0f).setDuration(500).start()
        target.soundPlayer.Z(target.soundPlayer.l0(), 0L, false)
        target.soundPlayer.W(true)
        target.binding.loadingAnimation.setRepeatCount(0)
        target.binding.loadingAnimation.playAnimation()
        // Starting at 0 makes the emitted elapsed time count from this call.
        target.viewModel.startProgressTimer(0L)
        target.introBackgroundPlayer.W(false)
      }
      else -> {
        val target = target as SearchForTracksFragment
        target.gridLayoutManager.l1(0, 0)
      }
    }
  }
}
