// Adapter: c3.k0_2 stands for androidx.compose.ui.semantics.SemanticsPropertyReceiver (compose ui).
package c3

typealias k0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
