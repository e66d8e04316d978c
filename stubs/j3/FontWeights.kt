// Adapter: j3.FontWeights stands, for Java callers, for the Companion constants of
// androidx.compose.ui.text.font.FontWeight that they name as `j3.c0_2.X` (a Kotlin typealias Java
// can't see), by the letters of j3.c0_2 (A Black, z Bold, d SemiBold, C Normal, E W700).
package j3

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val A: FontWeight = FontWeight.Black

    @JvmField val z: FontWeight = FontWeight.Bold

    @JvmField val d: FontWeight = FontWeight.SemiBold

    @JvmField val C: FontWeight = FontWeight.Normal

    @JvmField val E: FontWeight = FontWeight.W700
}
