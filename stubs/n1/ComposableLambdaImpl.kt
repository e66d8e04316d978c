// Adapter: n1.ComposableLambdaImpl stands for androidx.compose.runtime.internal.ComposableLambdaImpl
// (internal to the library); `ComposableLambdaImpl(key, tracked, block)` builds one.
package n1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
