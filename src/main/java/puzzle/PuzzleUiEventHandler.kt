package puzzle

import android.app.AlertDialog

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.PuzzleActivity
import com.jalromex.sleepstories.ui.settings.ManageSubscriptionSettingsFragment

/**
 * Kind 0 exits the activity (the path the puzzle's exit event takes, as its timer running out)
 * and kind 1 shows a dialog. The library draw lambda the shrinker merged into this class as its
 * other kind is taken out.
 */
class PuzzleUiEventHandler(private val kind: Int, private val target: Any?) : (Any?) ->
    Unit {
  override fun invoke(p1: Any?): Unit {
    when (kind) {
      0 -> {
        val activity = target as PuzzleActivity
        activity.onTimerFinished()
      }
      else -> {
        val fragment = target as ManageSubscriptionSettingsFragment
        // requireContext throws if the fragment is not attached.
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle(R.string.subscription_expired_title)
            .setMessage(R.string.subscription_not_found)
            .setPositiveButton(R.string.dialog_ok, null)
        builder.create().show()
      }
    }
  }
}
