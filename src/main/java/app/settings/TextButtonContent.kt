/*
 * A composable lambda that draws a button label in the small bold style, with no padding. The
 * label is dimmed when the button is disabled. It draws only when the composer says the group must
 * run, and otherwise skips it.
 */
package app.settings

import colors.ColorUtils
import composition.ComposeContext
import graphics.LayerModifiers
import layout.PaddingModifiers
import textstyle.TextAlignment
import app.ui.compose.AppTypography
import ui.UiModifier
import widgets.TextComposables

class TextButtonContent(val color: Long, val text: String, val enabled: Boolean) :
    (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposeContext
        val changed = p3 as Int
        // The changed bitmask decides whether to compose; when shouldRun returns false, the
        // previous output is kept through skip.
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val style = AppTypography.typography.smallBold
            // A disabled button draws the given color at 60% alpha; an enabled one draws it at
            // full alpha.
            val textColor = ColorUtils.withAlpha(if (enabled) 1.0f else 0.6f, color)
            val modifier = PaddingModifiers.padding(
                LayerModifiers.layer(UiModifier.Companion, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 520191),
                0.0f,
                0.0f,
                0.0f,
                2,
                7
            )
            TextComposables.text(
                text, modifier, textColor, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                style, composer, 48, 0, 65016
            )
        } else {
            composer.skip()
        }
        return Unit
    }
}
