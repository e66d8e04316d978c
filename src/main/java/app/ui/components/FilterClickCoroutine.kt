/*
 * Packages a LazyListState and an Int as a suspend lambda that takes a CoroutineScope, so it can
 * be launched; the scope argument goes unused.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class FilterClickCoroutine(
    private val field: LazyListState,
    private val receiver: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        field.f(receiver)
    }
}
