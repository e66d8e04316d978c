// Adapter: w8.o0_2 stands for androidx.navigation.NavGraphBuilder.
package w8

typealias o0_2 = androidx.navigation.NavGraphBuilder
