// Adapter: text.FontWeight stands, for Java callers, for the Companion constants of
// androidx.compose.ui.text.font.FontWeight, by the letters of j3.c0_2 (A Black, z Bold, d SemiBold,
// C Normal, E W700).
package text

import androidx.compose.ui.text.font.FontWeight as RealFontWeight

object FontWeight {
    @JvmField val A: RealFontWeight = RealFontWeight.Black

    @JvmField val z: RealFontWeight = RealFontWeight.Bold

    @JvmField val d: RealFontWeight = RealFontWeight.SemiBold

    @JvmField val C: RealFontWeight = RealFontWeight.Normal

    @JvmField val E: RealFontWeight = RealFontWeight.W700
}
