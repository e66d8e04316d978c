// Adapter: f1.i3_2 stands for androidx.compose.runtime.RecomposeScopeImpl (internal to the
// library), which callers get from endRestartGroup as a ScopeUpdateScope; its field `d` is the
// restart block, set through updateScope.
package f1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias i3_2 = ScopeUpdateScope

@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<Composer, Int, Any?>
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value as (Composer, Int) -> Unit)
