// Stands for org.koin.core.scope.Scope (Koin).
package scope

typealias Scope = org.koin.core.scope.Scope
