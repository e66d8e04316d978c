/*
 * Composable lambda that emits one layout node and runs the lambda held in content.value inside
 * it. The node's modifier carries a semantics block, a ResponseMapper of kind 0, which is created
 * only when the stored value equals the empty sentinel and is then handed to E, so later passes
 * reuse it. When B returns false, the body is skipped and v runs instead.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public final class ModalSheetContent2(
		public final val content: MutableState) :
		Function2<Any?, Any?, Any?> {
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as f1.q_2
        val changed = (p2 as Number).toInt()
        if (composer.B(changed and 1, (changed and 3) != 2)) {
            // Remembered semantics block for the wrapping node.
            var semanticsBlock = composer.g()
            if (semanticsBlock == f1.q_2.a_2.a) {
                semanticsBlock = ResponseMapper(0)
                composer.E(semanticsBlock)
            }
            val modifier = c3.u_2.a(u1.j_2.a_2.a, false, semanticsBlock as Function1<SemanticsPropertyReceiver, Unit>)
            val measurePolicy = e0.l.d(u1.d_2.a_2.a, false)
            val compositeKeyHash = composer.F()
            val localMap = composer.y()
            val materializedModifier = u1.i_2.d(composer, modifier)
            val constructor = u2.g_2.a_2.b_4
            // When u() returns null, f1.l.b() runs and a NullPointerException is thrown before any
            // node is emitted.
            if (composer.u() == null) {
                f1.l.b()
                throw NullPointerException()
            }

            // Emits the wrapping node and applies its measure policy, locals and modifier.
            composer.s()
            if (composer.m()) {
                composer.D(constructor)
            } else {
                composer.A()
            }
            f1.i5_2.c(composer, u2.g_2.a_2.f_4, measurePolicy)
            f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = u2.g_2.a_2.g
            if (composer.m() || composer.g() != compositeKeyHash) {
                z0.e_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            f1.i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier)

            (this.content.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            composer.J()
        } else {
            composer.v()
        }
        return Unit
    }
}
