/*
 * Renders a filled action button inside a constraints-aware box. invoke picks one of two color
 * sets from the shared highlight state and builds the padding, shape and a 34f modifier. It hands
 * these to c1.h0_2.a, together with onClick, interactionSource and a ButtonTextContent label built
 * from text.
 */
package app.ui.components

import app.ui.theme.AppColors
import layout.PaddingValues
import c0.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import t3.LayoutDirection
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxWithConstraintsScope

class ActionButtonContent3(
    val contentPadding: PaddingValues,
    val onClick: () -> Unit,
    val interactionSource: MutableInteractionSource,
    isHighlighted: MutableState<Boolean>,
    val text: String,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    /**
     * Stored as a read-only State, so this class only reads the highlight flag; the holder of the
     * MutableState changes it.
     */
    val isHighlighted: State<Boolean> = isHighlighted

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // The body runs only when composer.B returns true. Its second argument is false exactly
        // when bit 4 of changed is set and bit 0 is clear: changed 16 gives false, and 17 gives
        // true.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            val startPadding = e0.q2_2.d(contentPadding, LayoutDirection.Ltr)
            val padding = e0.v2_2(startPadding, 0f, 10f, 0f)
            val shape = ButtonShapes.containerShape
            // When highlighted, buttonContentColor fills both color slots with 0L in the third.
            // Otherwise the accent color surrounds the content color.
            val colors = if (isHighlighted.value) {
                composer.M(1397603631)
                val contentColor = ButtonsKt.buttonContentColor
                val highlightedColors = c1.x_2.a(contentColor, contentColor, 0L, composer, 10)
                composer.C()
                highlightedColors
            } else {
                composer.M(1397834705)
                val accent = AppColors.accentColor
                val defaultColors = c1.x_2.a(accent, ButtonsKt.buttonContentColor, accent, composer, 2)
                composer.C()
                defaultColors
            }
            val modifier = v2.s3_2.a(e0.h3_2.v(e0.h3_2.e(Modifier.Companion, 34f)), "")
            val content = n1.j_2.b(-1340817855, ButtonTextContent(text), composer)
            c1.h0_2.a(
                onClick, modifier, true, shape, colors, null, null, padding, interactionSource, content, composer,
                905972736, 96
            )
        } else {
            composer.v()
        }
    }
}
