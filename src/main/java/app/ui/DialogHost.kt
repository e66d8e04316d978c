/*
 * Hands a dialog's a and c fields, plus DialogContentLambda wrapped by n1.j_2.b, to x3.j_2.a when
 * the composer's B test passes, and calls v() otherwise. DialogContentLambda runs the same B test,
 * then builds a semantics modifier that sets the pane title, makes a fixed sequence of composer
 * calls, and invokes dialog.d. The host then stores a c1.d1_2 that holds itself, the dialog and
 * the incoming flags on the scope W() returns, if there is one.
 */
package app.ui

import com.jalromex.sleepstories.R
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object DialogHost : c1.r_2 {

    override fun a(dialog: c1.s_2, composer: f1.q_2, changed: Int) {
        val restartComposer = composer.q(1565826668)
        // Bit value 4 is set when L(dialog) returns true, otherwise 2, ORed with the caller's
        // flags. For example, changed 0 with L true gives dirty 4; (4 and 3) is 0, not 2, so B
        // gets true as its second argument.
        val dirty = (if (restartComposer.L(dialog)) 4 else 2) or changed
        if (restartComposer.B(dirty and 1, (dirty and 3) != 2)) {
            // dialog.b and dialog.d never reach x3.j_2.a directly; they are read only inside
            // DialogContentLambda.
            x3.j_2.a(dialog.a, dialog.c, n1.j_2.b(1163527043, DialogContentLambda(dialog), restartComposer), restartComposer, 384, 0)
        } else {
            restartComposer.v()
        }
        val scope = restartComposer.W()
        if (scope != null) {
            // Passes changed rather than dirty, so the bits derived from L(dialog) are not kept in
            // the stored object.
            scope.d = c1.d1_2(this, dialog, changed)
        }
    }

    class DialogContentLambda(private val dialog: c1.s_2) : Function2<Any?, Any?, Any?> {

        override fun invoke(p1: Any?, p2: Any?): Any {
            val composer = p1 as f1.q_2
            val changed = (p2 as Number).toInt()
            if (composer.B(changed and 1, (changed and 3) != 2)) {
                val paneTitle = d1.j1_2.e(composer, R.string.m3c_dialog)
                val sizedModifier = e0.h3_2.o(dialog.b, c1.o_2.a, 0.0f, c1.o_2.b, 10)
                val titleChanged = composer.L(paneTitle)
                var rememberedValue = composer.g()
                // The pane-title callback is rebuilt when L reports a changed title or when g()
                // returns the f1.q_2.a_2.a object; the new instance is then given to E.
                if (titleChanged || rememberedValue === f1.q_2.a_2.a) {
                    rememberedValue = ToastCallbackLambda(0, paneTitle)
                    composer.E(rememberedValue)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = rememberedValue as (SemanticsPropertyReceiver) -> Unit
                val semantics = sizedModifier.o(c3.u_2.a(u1.j_2.a_2.a, false, effect))

                val measurePolicy = e0.l.d(u1.d_2.a_2.a, true)
                val compositeKeyHash = composer.F()
                val localMap = composer.y()
                val materializedModifier = u1.i_2.d(composer, semantics)
                val constructor = u2.g_2.a_2.b_4
                // A null u() ends the call with f1.l.b() and then a NullPointerException, so
                // nothing below runs.
                if (composer.u() == null) {
                    f1.l.b()
                    throw NullPointerException()
                }

                composer.s()
                if (composer.m()) {
                    composer.D(constructor)
                } else {
                    composer.A()
                }

                f1.i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
                f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
                val setCompositeKeyHash = u2.g_2.a_2.g
                // z0.e_2.a runs when m() is true or when g() differs from the F() hash read
                // earlier, for example a stored 17 against a current 42.
                if (composer.m() || composer.g() != compositeKeyHash) {
                    z0.e_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }

                f1.i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier)
                // dialog.d runs with flags 0 only after the measure policy, local map, hash and
                // modifier steps, and J() comes after it.
                dialog.d.invoke(composer, 0)
                composer.J()
            } else {
                composer.v()
            }
            return Unit
        }
    }
}
