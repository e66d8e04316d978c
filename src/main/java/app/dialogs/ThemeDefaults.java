/*
 * A no-argument function whose behaviour depends on kind. Kind 0 returns Unit and serves as an
 * action that does nothing. Any other kind builds a fresh set of text styles and passes them to
 * Typographies.create. Each call in that branch creates new TextStyle objects, with nothing cached
 * between calls. Two font families and four weights are combined, and the primary font is used
 * only at sizes from 52 down to 22.
 */
package app.dialogs;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import app.ui.compose.FontFamilies;

import kotlin.Unit;
import app.ui.Typographies;
import f3.TextStyles;
import j3.FontWeights;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.TextUnitKt;

public final class ThemeDefaults implements Function0
{
    /**
     * Selects the branch in invoke: only 0 is special, so 1, 2 or any negative value all build the
     * typography.
     */
    public final int kind;

    public ThemeDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
            {
                FontFamily primaryFont = FontFamilies.primary;
                // Used only for the primary 52 and 42 styles; primary 36 and 24 switch to
                // textWeight.
                FontWeight displayWeight = FontWeights.A;
                // getSp turns the plain number into a scaled-pixel text unit, and each size gets
                // its own call even when an earlier value is equal.
                long primary52Size = TextUnitKt.getSp(52);
                // All styles share the trailing 16777177 argument and the zero defaults. Only
                // size, weight and font differ, and the sizes go through TextUnitKt.getSp as 52, 42, 36,
                // 24, 22, 18, 14 and 12.
                TextStyle primary52Style = TextStyles.create(0L, primary52Size, displayWeight, primaryFont, 0L, 0, 0L, 16777177);
                FontFamily secondaryFont = FontFamilies.secondary;
                // The weight for every secondary style not marked Label, and for primary 36 and
                // 24.
                FontWeight textWeight = FontWeights.E;
                long secondary52Size = TextUnitKt.getSp(52);
                TextStyle secondary52Style = TextStyles.create(0L, secondary52Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long primary42Size = TextUnitKt.getSp(42);
                TextStyle primary42Style = TextStyles.create(0L, primary42Size, displayWeight, primaryFont, 0L, 0, 0L, 16777177);
                long secondary42Size = TextUnitKt.getSp(42);
                TextStyle secondary42Style = TextStyles.create(0L, secondary42Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long primary36Size = TextUnitKt.getSp(36);
                TextStyle primary36Style = TextStyles.create(0L, primary36Size, textWeight, primaryFont, 0L, 0, 0L, 16777177);
                long secondary36Size = TextUnitKt.getSp(36);
                TextStyle secondary36Style = TextStyles.create(0L, secondary36Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long primary24Size = TextUnitKt.getSp(24);
                TextStyle primary24Style = TextStyles.create(0L, primary24Size, textWeight, primaryFont, 0L, 0, 0L, 16777177);
                long secondary24Size = TextUnitKt.getSp(24);
                TextStyle secondary24Style = TextStyles.create(0L, secondary24Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                // Used by primary22Style alone.
                FontWeight titleWeight = FontWeights.z;
                long primary22Size = TextUnitKt.getSp(22);
                TextStyle primary22Style = TextStyles.create(0L, primary22Size, titleWeight, primaryFont, 0L, 0, 0L, 16777177);
                // Shared by the four Label styles: secondary 22, 18, 14 and 12.
                FontWeight labelWeight = FontWeights.C;
                long secondary22Size = TextUnitKt.getSp(22);
                TextStyle secondary22LabelStyle = TextStyles.create(0L, secondary22Size, labelWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary18Size = TextUnitKt.getSp(18);
                TextStyle secondary18Style = TextStyles.create(0L, secondary18Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary18LabelSize = TextUnitKt.getSp(18);
                TextStyle secondary18LabelStyle = TextStyles.create(0L, secondary18LabelSize, labelWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary14Size = TextUnitKt.getSp(14);
                TextStyle secondary14Style = TextStyles.create(0L, secondary14Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary14LabelSize = TextUnitKt.getSp(14);
                TextStyle secondary14LabelStyle = TextStyles.create(0L, secondary14LabelSize, labelWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary12LabelSize = TextUnitKt.getSp(12);
                TextStyle secondary12LabelStyle = TextStyles.create(0L, secondary12LabelSize, labelWeight, secondaryFont, 0L, 0, 0L, 16777177);
                // The fifteen styles are passed in one fixed order and then again in the same
                // order, thirty arguments in all. After primary22 the order runs 14, 14 label, 12
                // label, 22 label, 18, 18 label, so a slot's position, not its size, decides which
                // style it receives. Changing any style changes both of its slots.
                return Typographies.create(
                    primary52Style,
                    secondary52Style,
                    primary42Style,
                    secondary42Style,
                    primary36Style,
                    secondary36Style,
                    primary24Style,
                    secondary24Style,
                    primary22Style,
                    secondary14Style,
                    secondary14LabelStyle,
                    secondary12LabelStyle,
                    secondary22LabelStyle,
                    secondary18Style,
                    secondary18LabelStyle,
                    primary52Style,
                    secondary52Style,
                    primary42Style,
                    secondary42Style,
                    primary36Style,
                    secondary36Style,
                    primary24Style,
                    secondary24Style,
                    primary22Style,
                    secondary14Style,
                    secondary14LabelStyle,
                    secondary12LabelStyle,
                    secondary22LabelStyle,
                    secondary18Style,
                    secondary18LabelStyle);
            }
        }
    }
}
