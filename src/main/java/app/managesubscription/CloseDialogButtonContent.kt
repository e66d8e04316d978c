/*
 * Passes the text that a3.g_2.c yields for R.string.dialog_close to o6_2.b, with jq.b_2.d(14) and
 * the flags 3072 and 131062. The scope argument is ignored and the result is always Unit.
 */
package app.managesubscription

import f1.B
import f1.d
import f1.v

import com.jalromex.sleepstories.R
import kotlin.Unit
import z0.o6_2

class CloseDialogButtonContent : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
    val composer = composerArg as f1.q_2
    val changed = changedArg as Int
    // When composer.B returns false, composer.v() runs and no text is passed on.
    if (composer.B(changed and 1, (changed and 0x11) != 16)) {
      o6_2.b(a3.g_2.c(composer, R.string.dialog_close), null, 0L, jq.b_2.d(14), null, 0L,
        null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
    } else {
      composer.v()
    }
    return Unit
  }
}
