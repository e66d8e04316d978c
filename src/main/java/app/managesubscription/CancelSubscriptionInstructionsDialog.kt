/*
 * Shows a cancel-subscription instructions dialog while showDialog's value is true. It passes
 * z0.c0_2.b a dismiss action and three lambdas built from CancelSubscriptionData and the
 * callbacks. The dirty mask combines changed with checks on showDialog, the data and onAction, but
 * never onCancel. After either branch, a non-null scope from W() receives an ActionsContent
 * holding the same arguments and the original changed, not dirty.
 */
package app.managesubscription

import androidx.window.embedding.e2_2
import com.jalromex.sleepstories.data.CancelSubscriptionData
import f1.*
import u1.*
import f1.q2_2
import v2.s3_2

fun CancelSubscriptionInstructionsDialog(
    showDialog: q2_2,
    cancelSubscriptionData: CancelSubscriptionData,
    onCancel: Function0<*>,
    onAction: Function0<*>,
    composer: f1.q_2,
    changed: Int
) {
  val restartComposer: f1.w_2 = composer.q(1156248667)
  // Example: with changed 0 and all three checks true, dirty is 4 or 32 or 2048 = 2084; with all
  // three false it is 2 or 16 or 1024 = 1042.
  val dirty = changed or
      (if (restartComposer.L(showDialog)) 4 else 2) or
      (if (restartComposer.L(cancelSubscriptionData)) 32 else 16) or
      (if (restartComposer.l(onAction)) 2048 else 1024)
  if (restartComposer.B(dirty and 1, (dirty and 0x493) != 1170)) {
    if (showDialog.value as Boolean) {
      restartComposer.M(166594813)
      val modifier: u1.j_2 = s3_2.a(u1.j_2.a_2.a, "CancelSubscriptionInstructionsDialog")
      // True when showDialog changed since the last composition
      val showDialogChanged = (dirty and 0xe) == 4
      var onDismissRequest = restartComposer.g()
      if (showDialogChanged || onDismissRequest === f1.q_2.a_2.a) {
        // e2_2(3, showDialog) replaces the stored object, via composer.E, when showDialog's bits
        // read 4 (2084 and 0xe gives 4) or when g() returned f1.q_2.a_2.a.
        onDismissRequest = e2_2(3, showDialog)
        restartComposer.E(onDismissRequest)
      }
      z0.c0_2.b(
          onDismissRequest as () -> Any?,
          n1.j_2.b(986934632, SubscriptionContent(showDialog, onCancel, onAction, cancelSubscriptionData), restartComposer),
          modifier,
          n1.j_2.b(-2011577750, TitleText(cancelSubscriptionData), restartComposer),
          n1.j_2.b(-1363350293, StepsText(cancelSubscriptionData), restartComposer),
          null, 0L, 0L, null, restartComposer, 28080, 480
      )
    } else {
      // With a false value only M and then U run, so z0.c0_2.b is not called and no dialog content
      // is built.
      restartComposer.M(165291015)
    }
    restartComposer.U(false)
  } else {
    restartComposer.v()
  }
  val scope: i3_2? = restartComposer.W()
  if (scope != null) {
    scope.d = ActionsContent(showDialog, cancelSubscriptionData, onCancel, onAction, changed)
  }
}
