// Stands for org.koin.core.module.Module (Koin).
package rt

typealias a_2 = org.koin.core.module.Module
