// Stands for org.koin.core.registry.ScopeRegistry.Companion under the invented name DefaultQualifier:
// rootScopeQualifier is the root scope's qualifier (the same value as vt.c_2.e).
package vt

object DefaultQualifier {
    @JvmField
    val rootScopeQualifier = c_2.e
}
