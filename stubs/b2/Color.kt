// Adapter: b2.Color stands for androidx.compose.ui.graphics.Color under the invented name Color in
// the obfuscated package (same members as b2.c1_2: `.a` is a boxed Color's packed value, the
// companion letters are in b2/c1_2.kt).
package b2

typealias Color = androidx.compose.ui.graphics.Color
