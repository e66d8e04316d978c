// Stands for org.koin.core.registry.ScopeRegistry under the obfuscated name c_2: c_2.e = rootScopeQualifier (internal in
// Koin, so built here from its value "_root_"; StringQualifier compares by value).
package vt

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

class c_2 private constructor() {
    companion object {
        @JvmField
        val e: StringQualifier = named("_root_")
    }
}
