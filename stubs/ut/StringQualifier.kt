// Stands for org.koin.core.qualifier.StringQualifier (Koin) under the obfuscated name b_2.
package ut

typealias b_2 = org.koin.core.qualifier.StringQualifier
