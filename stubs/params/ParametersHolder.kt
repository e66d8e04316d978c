// Stands for org.koin.core.parameter.ParametersHolder (Koin).
package params

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
