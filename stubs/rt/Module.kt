// Stands for org.koin.core.module.Module (Koin).
package rt

typealias a_2 = org.koin.core.module.Module

/** Module.indexPrimaryType under its obfuscated name a. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun org.koin.core.module.Module.a(factory: org.koin.core.instance.InstanceFactory<*>) = indexPrimaryType(factory)
