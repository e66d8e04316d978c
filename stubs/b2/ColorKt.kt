// Adapter: b2.ColorKt stands for androidx.compose.ui.graphics.ColorKt, as b2.e1_2 does under its
// obfuscated name (colors as packed Long values).
package b2

typealias ColorKt = e1_2
