// Stands for org.koin.core.Koin under the obfuscated name qm.a_2: f() = scopeRegistry, whose d() = rootScope,
// whose g(clazz, qualifier, parameters) = get from the root scope (Koin.get).
package qm

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class a_2(val koin: Koin) {
    fun f(): ScopeRegistry = ScopeRegistry(koin)

    class ScopeRegistry(private val koin: Koin) {
        fun d(): RootScope = RootScope(koin)
    }

    class RootScope(private val koin: Koin) {
        fun <T> g(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
            koin.get(clazz, qualifier, parameters)
    }
}
