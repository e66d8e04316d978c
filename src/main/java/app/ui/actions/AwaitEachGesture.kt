/*
 * Runs a gesture-handling block again and again in one pointer-event scope while the caller's
 * coroutine stays active, and waits for every pointer to lift between runs. awaitAllPointersUp is
 * the shared wait used after a normal finish and after a cancelled run.
 */
package app.ui.actions

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.util.fastAny
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

suspend fun AwaitPointerEventScope.awaitAllPointersUp(
    pass: PointerEventPass,
) {
    // It checks the current event first, so it returns at once when nothing is pressed and does
    // not wait for a new event.
    if (currentEvent.changes.fastAny { it.pressed }) {
        do {
            val event = awaitPointerEvent(pass)
        } while (event.changes.fastAny { it.pressed })
    }
}

suspend fun PointerInputScope.awaitEachGesture(
    block: suspend AwaitPointerEventScope.() -> Unit,
) {
    // The caller's context is captured before entering the scope, so the loop and the catch check
    // the caller's activity.
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            // After every gesture, and after a cancelled gesture while still active,
            // wait until all pointers are up before starting the next one.
            try {
                block()
                awaitAllPointersUp(PointerEventPass.Final)
            } catch (e: CancellationException) {
                // If the caller is still active, the cancellation counts only as the end of this
                // gesture and the loop goes on; otherwise it is rethrown so the loop stops.
                if (currentContext.isActive) {
                    awaitAllPointersUp(PointerEventPass.Final)
                } else {
                    throw e
                }
            }
        }
    }
}
