/*
 * Renders the string resource labelResId in upper case, passing it with c1_2.b and jq.b_2.d(14) to
 * o6_2.b. composer.v() runs instead when composer.B returns false.
 */
package app.managesubscription

import b2.b
import b2.d
import f1.B
import f1.d
import f1.v

import b2.c1_2
import java.util.Locale
import kotlin.Unit
import z0.o6_2

class StringResButtonContent(val labelResId: Int) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
    val composer = composerArg as f1.q_2
    val changed = changedArg as Int
    if (composer.B(changed and 1, (changed and 0x11) != 16)) {
      val label = a3.g_2.c(composer, labelResId)
      // A fixed locale makes the case mapping independent of device settings: "file" becomes
      // "FILE" even where a Turkish default would give "FİLE".
      val locale = Locale.UK
      val upperLabel = label.uppercase(locale)
      o6_2.b(upperLabel, null, c1_2.b, jq.b_2.d(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
        131058)
    } else {
      composer.v()
    }
    return Unit
  }
}
