// Adapter: d6.b_2 stands for androidx.lifecycle.compose.FlowExtKt (c = collectAsStateWithLifecycle
// of a StateFlow, with the local lifecycle owner).
package d6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

object b_2 {
    @Composable
    fun <T> c(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()
}
