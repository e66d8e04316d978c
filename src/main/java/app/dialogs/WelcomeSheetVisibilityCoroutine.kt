/*
 * Serves as a coroutine body that waits 400 ms and then sets the given MutableState to true, so
 * readers of that state see it flip after the delay; if the scope is cancelled during the delay,
 * the flag is never set.
 */
package app.dialogs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class WelcomeSheetVisibilityCoroutine(
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(400)
        visibleState.value = true
    }
}
