// Stands for Koin's Android entry under obfuscated names: a_2.a(callbacks) = ComponentCallbacks.getKoin(),
// whose g(clazz, qualifier, parameters) = Koin.get.
package jm

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object a_2 {
    @JvmStatic
    fun a(callbacks: ComponentCallbacks): KoinScope = KoinScope(callbacks.getKoin())

    class KoinScope(private val koin: Koin) {
        fun <T> g(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
            koin.get(clazz, qualifier, parameters)
    }
}
