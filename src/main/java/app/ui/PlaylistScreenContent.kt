/*
 * Runs navigationCallback after a fixed sequence of composer calls, with a modifier built from a
 * callback that writes each LayoutCoordinates it receives into stateHolder. When B returns false,
 * only v() is called. The callback is created only when g() returns the f1.q_2.a_2.a object, and
 * it is then given to E. Unlike DialogContentLambda, no changed-value check forces a rebuild, so a
 * reused instance keeps writing to the stateHolder it was built with.
 */
package app.ui

import e0.b
import e0.d
import f1.A
import f1.B
import f1.D
import f1.E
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class PlaylistScreenContent(private val stateHolder: MutableState<LayoutCoordinates>, private val navigationCallback: n1.i_2) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as f1.q_2
        val changed = (p2 as Number).toInt()
        if (composer.B(changed and 1, (changed and 3) != 2)) {
            var rememberedValue = composer.g()
            if (rememberedValue === f1.q_2.a_2.a) {
                rememberedValue = UiCallbackLambda(0, stateHolder)
                composer.E(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val viewState = rememberedValue as (LayoutCoordinates) -> Unit
            val modifier = s2.j1_2.a(u1.j_2.a_2.a, viewState)
            // e0.l.d receives false here, while DialogContentLambda passes true.
            val measurePolicy = e0.l.d(u1.d_2.a_2.a, false)
            val compositeKeyHash = composer.F()
            val localMap = composer.y()
            val materializedModifier = u1.i_2.d(composer, modifier)
            val constructor = u2.g_2.a_2.b_4
            // A null u() ends with f1.l.b() and a NullPointerException before any node call.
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
            // The hash step runs when m() is true or when g() no longer matches the F() value.
            if (composer.m() || composer.g() != compositeKeyHash) {
                z0.e_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            f1.i5_2.c(composer, u2.g_2.a_2.d_4, materializedModifier)
            // navigationCallback is invoked with flags 0 only after every setter step, before J().
            navigationCallback.invoke(composer, 0)
            composer.J()
        } else {
            composer.v()
        }
        return Unit
    }
}
