// Adapter: u1.f_2 stands for androidx.compose.ui.BiasAlignment.
package u1

typealias f_2 = androidx.compose.ui.BiasAlignment
