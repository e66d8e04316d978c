/*
 * Settles the sheet's draggable state. c derives a target from the current offset, targetOffset
 * and current value. a is then called toward that target when the d predicate returns true,
 * otherwise back toward the current value, with a d1.k_2 block built the same way in both cases.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SettleToDismissCoroutine(private val sheetState: c1.d5_2, private val targetOffset: Float) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val draggableState = sheetState.d
        // Read once and used both as input to c and as the fallback target, so both branches see
        // the same value.
        val currentValue = draggableState.g.value
        val offset = draggableState.g()
        val targetValue = draggableState.c(offset, targetOffset, currentValue)

        // Settle on the computed target only if it is confirmed, otherwise back to the current value
        if (draggableState.d.invoke(targetValue) as Boolean) {
            val dragBlock = d1.k_2(draggableState, targetOffset, null)
            draggableState.a(targetValue, y.v1_2.Default, dragBlock)
        } else {
            val dragBlock = d1.k_2(draggableState, targetOffset, null)
            draggableState.a(currentValue, y.v1_2.Default, dragBlock)
        }
    }

}
