/*
 * Animates a sheet toward the offset that layoutDirection.d gives for targetValue, and does
 * nothing when that offset is NaN. The start is the state's current offset, and bl.q1_2, built
 * from the scope and the shared last offset, is the callback given to w.q1_2.a.
 */
package app.ui

import kotlin.jvm.internal.Ref

class SheetAnimateToCoroutine(private val sheetState: c1.d5_2, private val targetOffset: Float, private val animationSpec: w.d0_2<Float>) :
    suspend (d1.i_2, d1.v0_2, SheetValue) -> Unit {

    override suspend fun invoke(scope: d1.i_2, layoutDirection: d1.v0_2, targetValue: SheetValue) {
        val target = layoutDirection.d(targetValue)
        if (!target.isNaN()) {
            // Last offset handed to the drag scope, shared with the animation callback
            val previous = Ref.FloatRef()
            // A NaN current offset makes the animation start from 0.0.
            val start = if (sheetState.d.j.m().isNaN()) 0.0f else sheetState.d.j.m()
            previous.element = start
            val callback = bl.q1_2(scope, previous)
            w.q1_2.a(start, target, targetOffset, animationSpec, callback)
        }
    }

}
