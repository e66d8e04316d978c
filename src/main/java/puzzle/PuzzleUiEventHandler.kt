package puzzle

import android.app.AlertDialog

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.PuzzleActivity
import com.jalromex.sleepstories.ui.settings.ManageSubscriptionSettingsFragment

import drawing.ContentScope

import textinput.Positions

import textmenu.PositionTracker

/**
 * Kind 0 exits the activity and kind 1 shows a dialog. Any other kind uses p1 as a ContentScope;
 * only that branch reads p1.
 */
class PuzzleUiEventHandler(private val kind: Int, private val target: Any?) : (Any?) ->
    Unit {
  override fun invoke(p1: Any?): Unit {
    when (kind) {
      0 -> {
        val activity = target as PuzzleActivity
        activity.exitScreen()
      }
      1 -> {
        val fragment = target as ManageSubscriptionSettingsFragment
        // requireContext throws if the fragment is not attached.
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setTitle(R.string.subscription_expired_title)
            .setMessage(R.string.subscription_not_found)
            .setPositiveButton(R.string.dialog_ok, null)
        builder.create().show()
      }
      else -> {
        val tracker = target as PositionTracker
        val scope = p1 as ContentScope
        // Positions are recorded before the content is drawn.
        tracker.update(Positions.of(scope, false))
        scope.drawContent()
      }
    }
  }
}
