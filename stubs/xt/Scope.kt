// Stands for org.koin.core.scope.Scope (Koin).
package xt

typealias Scope = org.koin.core.scope.Scope
typealias a_2 = org.koin.core.scope.Scope
