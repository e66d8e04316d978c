// Stands for org.koin.core.parameter.ParametersHolder (Koin).
package parameters

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
