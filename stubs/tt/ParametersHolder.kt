// Stands for org.koin.core.parameter.ParametersHolder (Koin).
package tt

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
typealias a_2 = org.koin.core.parameter.ParametersHolder
