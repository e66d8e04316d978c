// Stands for org.koin.core.scope.Scope.get(clazz, qualifier, parameters) (Koin) under the obfuscated name a.
package xt

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun <T> org.koin.core.scope.Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)
