// Adapter: registry.Registry stands for org.koin.core.module.Module (src/main/java/registry/Registry.kt
// is a decompiled copy of it and stays out); `register` is Module.indexPrimaryType.
package registry

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

typealias Registry = Module

@OptIn(KoinInternalApi::class)
fun Module.register(binding: InstanceFactory<*>) = indexPrimaryType(binding)
