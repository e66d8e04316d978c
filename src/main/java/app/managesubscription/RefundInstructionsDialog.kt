/*
 * Shows refund instructions in a dialog while showDialog's value is true. z0.c0_2.b receives a
 * dismiss action from h1_2(2, showDialog), buttons from RefundInstructionsButtons, and two
 * lambdas, t3_2(1, …) and n0.w_2(1, …), each built from RefundSubscriptionData. It follows
 * CancelSubscriptionInstructionsDialog: the same dirty bit values and mask, and a
 * RefundInstructionsDialogRestart set on a non-null scope with the original changed.
 */
package app.managesubscription

import app.ui.h1_2
import com.jalromex.sleepstories.data.RefundSubscriptionData
import f1.i3_2
import f1.q2_2
import f1.t3_2
import v2.s3_2

fun RefundInstructionsDialog(
  showDialog: q2_2,
  refundSubscriptionData: RefundSubscriptionData,
  onCancel: Function0,
  onAction: Function0,
  composer: f1.q_2,
  changed: Int
) {
  val restartComposer: f1.w_2 = composer.q(-1760367719)
  val dirty = changed or
    (if (restartComposer.L(showDialog)) 4 else 2) or
    (if (restartComposer.L(refundSubscriptionData)) 32 else 16) or
    (if (restartComposer.l(onAction)) 2048 else 1024)
  // Example: with changed 0 and every check false, dirty is 2 or 16 or 1024 = 1042, and 1042
  // masked by 0x493 stays 1042, not 1170.
  if (restartComposer.B(dirty and 1, (dirty and 0x493) != 1170)) {
    if (showDialog.value as Boolean) {
      restartComposer.M(-1563763518)
      val modifier: u1.j_2 = s3_2.a(u1.j_2.a_2.a, "RefundSubscriptionInstructionsDialog")
      // True when showDialog changed since the last composition
      val showDialogChanged = (dirty and 0xe) == 4
      var onDismissRequest = restartComposer.g()
      if (showDialogChanged || onDismissRequest === f1.q_2.a_2.a) {
        // Replaced, via composer.E, only when showDialog's bits read 4 or g() returned
        // f1.q_2.a_2.a.
        onDismissRequest = h1_2(2, showDialog)
        restartComposer.E(onDismissRequest)
      }
      z0.c0_2.b(
        onDismissRequest as Function0,
        n1.j_2.b(-1929681754, RefundInstructionsButtons(showDialog, onCancel, onAction, refundSubscriptionData), restartComposer),
        modifier,
        n1.j_2.b(-633226840, t3_2(1, refundSubscriptionData), restartComposer),
        n1.j_2.b(15000617, n0.w_2(1, refundSubscriptionData), restartComposer),
        null, 0L, 0L, null, restartComposer, 28080, 480
      )
    } else {
      // With a false value only M and U run, so no dialog content is built.
      restartComposer.M(-1564822199)
    }
    restartComposer.U(false)
  } else {
    restartComposer.v()
  }
  val scope: i3_2? = restartComposer.W()
  if (scope != null) {
    scope.d = RefundInstructionsDialogRestart(showDialog, refundSubscriptionData, onCancel, onAction, changed)
  }
}
