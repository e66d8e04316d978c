/*
 * Content lambda that shows ConfirmDialog with the refund confirmation text. It uses
 * R.string.dialog_cancel as the label, a CancelAction(0) for cancel and a ConfirmAction(0,
 * fragment) for the action.
 */
package app.managesubscription

import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.settings.managesubscription.ManageSubscriptionFragment
import f1.q2_2
import kotlin.Unit
import androidx.compose.runtime.mutableStateOf

class RefundConfirmDialogContent(val fragment: ManageSubscriptionFragment) : Function2<Any?, Any?, Any?> {
  override fun invoke(composerArg: Any?, changedArg: Any?): Any {
    val composer: f1.q_2 = composerArg as f1.q_2
    val changed: Int = changedArg as Int
    if (composer.B(changed and 1, (changed and 3) != 2)) {
      // Built with true on every pass through this branch, so ConfirmDialog's value check passes
      // here.
      val showDialog: q2_2 = mutableStateOf(true)
      val text = fragment.v(R.string.refund_braintree_sub_confirmation)
      val empty = f1.q_2.a_2.a
      var onCancel = composer.g()
      // CancelAction(0) captures nothing, so it is rebuilt only when g() returns the f1.q_2.a_2.a
      // object.
      if (onCancel === empty) {
        onCancel = CancelAction(0)
        composer.E(onCancel)
      }
      val fragmentChanged = composer.l(fragment)
      var onAction = composer.g()
      // ConfirmAction captures fragment, so a true composer.l(fragment) also forces a new one.
      if (fragmentChanged || onAction === empty) {
        onAction = ConfirmAction(0, fragment)
        composer.E(onAction)
      }
      ConfirmDialog(showDialog, text, R.string.dialog_cancel, onCancel as Function0, onAction as Function0, composer, 3456)
    } else {
      composer.v()
    }
    return Unit
  }
}
