// Adapter: runtime.ConfigProvider stands for kotlinx.coroutines' CoroutineScopeKt: create() is
// MainScope(), a scope of its own (SupervisorJob, Dispatchers.Main) for work outliving a screen.
package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object ConfigProvider {
    @JvmStatic
    fun create(): CoroutineScope = MainScope()
}
