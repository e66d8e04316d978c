// Adapter: e0.q_2 stands for androidx.compose.foundation.layout.BoxWithConstraintsScope; its
// renamed members are those of BoxScope (see r_2Members.kt).
package e0

typealias q_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope
