/*
 * Content lambda taking a composer and an Int, with two variants chosen by index. Variant 0 builds
 * a cancel-subscription button for a fragment. Any other variant passes a content lambda to
 * o6_2.a, along with a value read through composer.z(q6_2.b). In both variants only composer.v()
 * runs when composer.B returns false, and invoke always returns Unit.
 */
package app.managesubscription

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.filters.IndexedAction
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import components.Buttons
import kotlin.Unit
import z0.o6_2
import z0.p6_2
import z0.q6_2

class CancelSectionContent(val index: Int, val target: Any?) : Function2<Any?, Any?, Any?> {
  override fun invoke(composerArg: Any?, changedArg: Any?): Any {
    // index picks both the cast of target and the content: 0 needs a ManageSubscriptionFragment,
    // any other value a Function2; a mismatch throws ClassCastException.
    when (index) {
      0 -> {
        val fragment = target as ManageSubscriptionFragment
        val composer = composerArg as f1.q_2
        val changed = changedArg as Int
        if (composer.B(changed and 1, (changed and 3) != 2)) {
          val fragmentChanged = composer.l(fragment)
          // Whatever composer.g() returns serves as the click action, except that a new
          // IndexedAction(1, fragment) replaces it, and is passed to composer.E, when
          // composer.l(fragment) is true or g() returned the f1.q_2.a_2.a object.
          var onClick = composer.g()
          if (fragmentChanged || onClick === f1.q_2.a_2.a) {
            onClick = IndexedAction(1, fragment)
            composer.E(onClick)
          }
          val title = fragment.v(R.string.cancel_subscription_title)
          // The title from R.string.cancel_subscription_title, the fixed string
          // "buttonCancelSubscription" and onClick go to Buttons.actionButton. A stored object
          // that is not a Function0 makes the cast throw.
          Buttons.actionButton(24576, composer, onClick as Function0, title, "buttonCancelSubscription", null, false)
        } else {
          composer.v()
        }
        return Unit
      }
      else -> {
        val content = target as Function2
        val composer = composerArg as f1.q_2
        val changed = changedArg as Int
        if (composer.B(changed and 1, (changed and 3) != 2)) {
          // The p6_2 cast throws if composer.z(q6_2.b) returns another type; only its g field is
          // passed on with content.
          o6_2.a((composer.z(q6_2.b) as p6_2).g, content, composer, 0)
        } else {
          composer.v()
        }
        return Unit
      }
    }
  }
}
