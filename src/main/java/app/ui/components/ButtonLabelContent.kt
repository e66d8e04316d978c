/*
 * Fills a button row with either ButtonSpinner or a caption of text, chosen by useSpinner. Only
 * the caption branch reads isHighlighted, taking the accent color when it is true and the text
 * color otherwise.
 */
package app.ui.components

import app.ui.theme.AppColors
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

class ButtonLabelContent(
    val useSpinner: Boolean,
    val text: f3.b_2,
    val isHighlighted: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.B(changed and 1, (changed and 17) != 16)) {
            if (useSpinner) {
                composer.M(-726365774)
                ButtonsKt.ButtonSpinner(composer, 0)
                composer.C()
            } else {
                composer.M(-726312857)
                val color = if (isHighlighted) AppColors.accentColor else AppColors.textColor
                ButtonsKt.CaptionText(text, color, null, null, null, composer, 0, 24)
                composer.C()
            }
        } else composer.v()
    }

}
