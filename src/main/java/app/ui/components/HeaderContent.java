/*
 * Builds a button whose modifier combines $modifier with $height and $testTag, whose shape is
 * PlayerComponents.buttonShape, and whose content is an icon and text made from the captured
 * painter, text, colours and style. The click callback, enabled flag and button colours pass
 * through unchanged. Only the padding, shape, modifier and content are built here.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;

public final class HeaderContent implements Function2 {
    public final Modifier $modifier;
    public final float $height;
    public final String $testTag;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final c1.w_2 $colors;
    public final Painter $icon;
    public final String $text;
    public final long $contentColor;
    public final TextStyle $textStyle;
    public final Color $iconColor;

    public HeaderContent(Modifier modifier, float height, String testTag, Function0 onClick, boolean enabled,
            c1.w_2 colors, Painter icon, String text, long contentColor, TextStyle textStyle, Color iconColor) {
        $modifier = modifier;
        $height = height;
        $testTag = testTag;
        $onClick = onClick;
        $enabled = enabled;
        $colors = colors;
        $icon = icon;
        $text = text;
        $contentColor = contentColor;
        $textStyle = textStyle;
        $iconColor = iconColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Keep the default horizontal padding, drop the vertical one.
            PaddingValues defaultPadding = c1.x_2.a;
            // Start and end are resolved for Ltr, so each side takes the default value it has in a
            // left-to-right layout.
            LayoutDirection direction = LayoutDirection.Ltr;
            float startPadding = e0.q2_2.d(defaultPadding, direction);
            float verticalPadding = 0;
            float endPadding = e0.q2_2.c(defaultPadding, direction);
            // PaddingValues takes start, top, end and bottom, so verticalPadding fills both
            // vertical slots. With defaults of 16 start and 24 end, the result is 16, 0, 24, 0.
            PaddingValues contentPadding = new PaddingValues(startPadding, verticalPadding, endPadding, verticalPadding);
            RoundedCornerShape shape = PlayerComponents.buttonShape;
            Modifier buttonModifier = v2.s3_2.a(e0.h3_2.e($modifier, $height), $testTag);
            // The content lambda captures the icon, text, contentColor, textStyle and iconColor
            // fields, so changing any of them needs a new HeaderContent.
            ComposableLambda content = n1.j_2.b(1953581919,
                    new ButtonLabelContent($icon, $text, $contentColor, $textStyle, $iconColor), composer);
            c1.h0_2.a($onClick, buttonModifier, $enabled, shape, $colors, null, null, contentPadding, null, content,
                    composer, 805309440, 320);
        } else {
            // Skipping still advances past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
