// Stands for org.koin.core.parameter.ParametersHolder (Koin).
package app.di.parameters

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
