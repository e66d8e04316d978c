// Stands for org.koin.core.qualifier.StringQualifier (Koin; what named("…") builds) under the
// invented name ut.NamedQualifier.
package ut

typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
