// Adapter: n1.i_2 stands for androidx.compose.runtime.internal.ComposableLambdaImpl (internal to
// the library); callers use it as a ComposableLambda, and `i_2(key, tracked, block)` builds one;
// `d` is its invoke with one parameter.
package n1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias i_2 = ComposableLambda

fun i_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** invoke(p1, composer, changed): the content lambda called with one parameter (a scope) */
fun ComposableLambda.d(p1: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? =
    invoke(p1, composer, changed)
