// Adapter: f1.LaunchedEffect stands for androidx.compose.runtime.LaunchedEffect (one key).
package f1

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    androidx.compose.runtime.LaunchedEffect(key1, block)
