/*
 * Lays out an optional icon followed by a text label in a button row. Whether an icon is present
 * decides which group runs and how far the text is inset.
 */
package app.ui.components

import b2.a
import b2.b
import b2.d
import b2.j
import e0.b
import e0.d
import f1.B
import f1.C
import f1.M
import f1.a
import f1.d
import f1.j
import f1.v
import f1.z
import j3.C
import j3.d
import j3.z
import u1.a

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import app.codec.TextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.RowScope

class IconTextButtonContent(
    val icon: Painter?,
    val text: String,
    val textColor: Long,
    val textStyle: TextStyle,
    val iconTint: Color?,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.B(changed and 1, (changed and 17) != 16)) {
            val companion = Modifier
            val icon = this.icon
            // A null icon still calls composer.M and composer.C, with key -1942848910 instead of
            // the icon branch's -1942848909.
            if (icon == null) {
                composer.M(-1942848910)
                composer.C()
            } else {
                composer.M(-1942848909)
                val iconModifier = e0.q2_2.j(e0.h3_2.k(companion, 30f), 16f, 0.0f, 0.0f, 4f, 6)
                val tint = iconTint
                // The icon has the content description "icon" and is tinted with iconTint's a
                // value when one is given, otherwise with Color.d.
                c1.q1_2.a(icon, "icon", iconModifier, if (tint != null) tint.a else Color.d, composer, 440)
                composer.C()
            }
            val weight = j3.c0_2.z
            // The first padding value is 8 after an icon and 20 without one. The remaining values
            // stay 0, 20 and 2.
            val textModifier = e0.q2_2.j(companion, if (icon != null) 8.0f else 20.0f, 0.0f, 20f, 2f, 2)
            c1.w6_2.b(
                text, textModifier, textColor, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                composer, 1572864, 0, 131000
            )
        } else composer.v()
    }

}
