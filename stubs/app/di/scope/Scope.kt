// Stands for org.koin.core.scope.Scope (Koin).
package app.di.scope

typealias Scope = org.koin.core.scope.Scope
