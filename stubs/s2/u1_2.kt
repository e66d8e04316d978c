// Adapter: s2.u1_2 stands for androidx.compose.ui.layout.Placeable. Its nested s2.u1_2.a_2
// (Placeable.PlacementScope) can't be reached through a typealias; the callers' static calls on it
// go to s2.Placements.
package s2

typealias u1_2 = androidx.compose.ui.layout.Placeable
