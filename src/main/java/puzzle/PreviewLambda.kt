/*
 * Plays two roles, chosen by i. With i = 0 it handles a drag: the Offset delta is split into x and
 * y, added to two MutableFloatState values, and then viewModel.onDragged() is called. Any other i
 * acts as a composable. It remembers a MutableIntState counter that starts at 0 and passes it,
 * with the parameters array and both strings, into two lambdas given to q3_2.a.
 */
package puzzle

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.PreviewActivity
import f1.n2_2
import f1.q_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import kotlin.Unit
import z0.q3_2

class PreviewLambda(val primary: Any?, val secondary: Any?, val tertiary: Any?, val i: Int) : Function2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (i) {
            0 -> {
                val viewModel = primary as PuzzleViewModel
                val offsetX = secondary as MutableFloatState
                val offsetY = tertiary as MutableFloatState
                val offset = second as Offset
                // The packed offset holds x in the high 32 bits and y in the low 32 bits
                val x = offsetX.m()
                // The bits are reinterpreted as a float, not converted by value. For example, the
                // bits 0x3F800000 read as 1.0f, so a current x of 5.0 becomes 6.0.
                offsetX.j(Float.fromBits((offset.a shr 32).toInt()) + x)
                val y = offsetY.m()
                offsetY.j(Float.fromBits((offset.a and 0xffffffffL).toInt()) + y)
                viewModel.onDragged()
                return Unit
            }
        }
        val parameters = primary as Array<Any?>
        val firstText = secondary as String
        val secondText = tertiary as String
        val composer = first as q_2
        val changed = second as Int
        PreviewActivity.S
        if (composer.B(changed and 1, (changed and 3) != 2)) {
            var remembered = composer.g()
            // Only when the remembered value is q_2.a_2.a is a new n2_2(0) made and passed to
            // composer.E. Otherwise the earlier value is reused as the counter.
            if (remembered === q_2.a_2.a) {
                remembered = n2_2(0)
                composer.E(remembered)
            }
            val counter = remembered as MutableIntState
            q3_2.a(
                null, null, null, null, null,
                n1.j_2.b(958604965, r3.e_2(0, parameters, counter), composer),
                0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                n1.j_2.b(57310875, r3.f_2(firstText, secondText, parameters, counter), composer),
                composer, 196608
            )
        } else {
            composer.v()
        }

        return Unit
    }
}
