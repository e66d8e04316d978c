// Stands for org.koin.core.scope.Scope (Koin).
package scopes

typealias Scope = org.koin.core.scope.Scope
