/*
 * Invokes onClick's d with e0.f3_2.a and flags 6 after a fixed sequence of composer calls, or only
 * calls v() when B returns false. The node's modifier comes from e0.h3_2.a applied to c1.x_2.c and
 * c1.x_2.d, followed by padding through e0.q2_2.e. Its measure policy comes from e0.b3_2.a. Both
 * are recomputed on every pass, since nothing here goes through g() and E.
 */
package app.ui

import c1.e
import e0.b
import e0.d
import e0.e
import f1.A
import f1.B
import f1.D
import f1.F
import f1.J
import f1.a
import f1.a_2
import f1.d
import f1.g
import f1.l
import f1.m
import f1.s
import f1.u
import f1.v
import f1.y
import n1.d
import u1.a
import u1.a_2
import z0.a
import z0.g
import androidx.compose.foundation.layout.PaddingValues

class SliderContentLambda(private val padding: PaddingValues, private val onClick: n1.i_2) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as f1.q_2
        val changed = (p2 as Number).toInt()
        if (composer.B(changed and 1, (changed and 3) != 2)) {
            val minWidth = c1.x_2.c
            val minHeight = c1.x_2.d
            val modifier = e0.q2_2.e(e0.h3_2.a(u1.j_2.a_2.a, minWidth, minHeight), padding)
            // Built from e0.c_2.e, u1.d_2.a_2.k and flags 54 on each run.
            val rowMeasurePolicy = e0.b3_2.a(e0.c_2.e, u1.d_2.a_2.k, composer, 54)
            val compositeKeyHash = composer.F()
            val localMap = composer.y()
            val materializedModifier = u1.i_2.d(composer, modifier)
            val constructor = u2.g_2.a_2.b_4
            // A null u() ends with f1.l.b() and a NullPointerException, so onClick is never
            // reached.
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

            f1.i5_2.c(composer, u2.g_2.a_2.f_4, rowMeasurePolicy)
            f1.i5_2.c(composer, u2.g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = u2.g_2.a_2.g
            // The hash step runs when m() is true or when g() differs from the F() value.
            if (composer.m() || composer.g() != compositeKeyHash) {
                z0.e_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            f1.i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier)
            // onClick is called through d with three arguments rather than invoke, so e0.f3_2.a is
            // its first argument.
            onClick.d(e0.f3_2.a, composer, 6)
            composer.J()
        } else {
            composer.v()
        }
        return Unit
    }
}
