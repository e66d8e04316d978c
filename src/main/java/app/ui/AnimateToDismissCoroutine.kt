/*
 * Suspending block that calls c() on the held sheet state and ignores its scope argument.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class AnimateToDismissCoroutine(private val sheetState: c1.d5_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.c()
    }

}
