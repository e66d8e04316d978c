// Adapter: j3.c0_2 stands for androidx.compose.ui.text.font.FontWeight. Its Companion constants
// go by these letters: A Black, z Bold, d SemiBold, C Normal, and E W700 (a bold: the weight one
// file's comment calls bold and another registers a bold font file under; the same weight as Bold).
// Java callers reach the constants through j3.FontWeights.
package j3

import androidx.compose.ui.text.font.FontWeight

typealias c0_2 = FontWeight

val FontWeight.Companion.A: FontWeight get() = Black

val FontWeight.Companion.z: FontWeight get() = Bold

val FontWeight.Companion.d: FontWeight get() = SemiBold

val FontWeight.Companion.C: FontWeight get() = Normal

val FontWeight.Companion.E: FontWeight get() = W700
