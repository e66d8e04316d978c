/*
 * Runs one of two callbacks, chosen by kind. Kind 0 restarts the puzzle activity's countdown timer
 * by cancelling it and then starting it again. Any other kind shows a fragment's title view.
 */
package puzzle

import android.view.View

import com.jalromex.sleepstories.ui.PuzzleActivity
import com.jalromex.sleepstories.ui.settings.ManageSubscriptionSettingsFragment

import app.databinding.ManageSubscriptionBindingBase

class PuzzleTimerEventHandler(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
  override fun invoke(p1: Any?): Unit {
    when (kind) {
      0 -> {
        val timer = (target as PuzzleActivity).countdownTimer
        timer.cancel()
        timer.start()
      }
      else -> {
        val fragment = target as ManageSubscriptionSettingsFragment
        val text = p1 as String
        // An empty string keeps the current title text, but the view is still made visible.
        if (text.length > 0) {
          (fragment.binding as ManageSubscriptionBindingBase).titleView.setText(text)
        }
        (fragment.binding as ManageSubscriptionBindingBase).titleView.setVisibility(View.VISIBLE)
      }
    }
  }
}
