// Adapter: u1.Modifier stands for androidx.compose.ui.Modifier (its members and letters as in
// u1/j_2.kt).
package u1

typealias Modifier = androidx.compose.ui.Modifier
