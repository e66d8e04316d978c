/*
 * Shows a confirmation dialog for text while showDialog's value is true. z0.c0_2.b receives a
 * dismiss action, a SubscriptionScreen lambda carrying onCancel, onAction and labelResId, and a
 * TextContent lambda for text. The dirty mask checks only showDialog, text and onAction. A
 * non-null scope from W() then gets a ButtonContent with the same arguments and the original
 * changed.
 */
package app.managesubscription

import f1.*
import f1.q2_2

fun ConfirmDialog(
  showDialog: q2_2,
  text: String,
  labelResId: Int,
  onCancel: Function0<*>,
  onAction: Function0<*>,
  composer: f1.q_2,
  changed: Int
) {
  val restartComposer: f1.w_2 = composer.q(-1014025106)
  val dirty = changed or
    (if (restartComposer.L(showDialog)) 4 else 2) or
    (if (restartComposer.L(text)) 32 else 16) or
    (if (restartComposer.l(onAction)) 16384 else 8192)
  if (restartComposer.B(dirty and 1, (dirty and 0x2493) != 9362)) {
    if (showDialog.value as Boolean) {
      restartComposer.M(1978261766)
      // True when showDialog changed since the last composition
      val showDialogChanged = (dirty and 0xe) == 4
      var onDismissRequest = restartComposer.g()
      if (showDialogChanged || onDismissRequest === f1.q_2.a_2.a) {
        // androidx.window.layout.b_2(2, showDialog) replaces the stored object, via composer.E,
        // only when showDialog's bits read 4 or g() returned f1.q_2.a_2.a.
        onDismissRequest = androidx.window.layout.b_2(2, showDialog)
        restartComposer.E(onDismissRequest)
      }
      z0.c0_2.b(
        onDismissRequest as () -> Any?,
        n1.j_2.b(-1710957701, SubscriptionScreen(showDialog, onCancel, onAction, labelResId), restartComposer),
        null,
        null,
        n1.j_2.b(621448446, TextContent(text), restartComposer),
        null, 0L, 0L, null, restartComposer, 24624, 492
      )
    } else {
      // With a false value only M and U run, so no dialog is emitted.
      restartComposer.M(1977195924)
    }
    restartComposer.U(false)
  } else {
    restartComposer.v()
  }
  val scope: i3_2? = restartComposer.W()
  if (scope != null) {
    scope.d = ButtonContent(showDialog, text, labelResId, onCancel, onAction, changed)
  }
}
