package app.dialogs;

import app.ui.m7_2;

import app.codec.u2_2;

import j3.c0_2;
import j3.u_2;

import app.ui.compose.FontFamilies;

import kotlin.Unit;

/**
 * Kind 0 is a callback that only returns Unit. Any other kind builds a fresh set of text styles in
 * an m7_2 on every call.
 */
public final class ThemeDefaults implements fp.a_2
{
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
                u_2 primaryFont = FontFamilies.primary;
                c0_2 displayWeight = c0_2.A;
                long primary52Size = jq.b_2.d(52);
                // All styles share the trailing 16777177 argument and the zero defaults. Only
                // size, weight and font differ, and the sizes go through jq.b_2.d as 52, 42, 36,
                // 24, 22, 18, 14 and 12.
                u2_2 primary52Style = new u2_2(0L, primary52Size, displayWeight, primaryFont, 0L, 0, 0L, 16777177);
                u_2 secondaryFont = FontFamilies.secondary;
                c0_2 textWeight = c0_2.E;
                long secondary52Size = jq.b_2.d(52);
                u2_2 secondary52Style = new u2_2(0L, secondary52Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long primary42Size = jq.b_2.d(42);
                u2_2 primary42Style = new u2_2(0L, primary42Size, displayWeight, primaryFont, 0L, 0, 0L, 16777177);
                long secondary42Size = jq.b_2.d(42);
                u2_2 secondary42Style = new u2_2(0L, secondary42Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long primary36Size = jq.b_2.d(36);
                // Only the 52 and 42 primary styles use displayWeight. The primary 36 and 24
                // styles use textWeight, and the primary 22 style uses titleWeight.
                u2_2 primary36Style = new u2_2(0L, primary36Size, textWeight, primaryFont, 0L, 0, 0L, 16777177);
                long secondary36Size = jq.b_2.d(36);
                u2_2 secondary36Style = new u2_2(0L, secondary36Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long primary24Size = jq.b_2.d(24);
                u2_2 primary24Style = new u2_2(0L, primary24Size, textWeight, primaryFont, 0L, 0, 0L, 16777177);
                long secondary24Size = jq.b_2.d(24);
                u2_2 secondary24Style = new u2_2(0L, secondary24Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                c0_2 titleWeight = c0_2.z;
                long primary22Size = jq.b_2.d(22);
                u2_2 primary22Style = new u2_2(0L, primary22Size, titleWeight, primaryFont, 0L, 0, 0L, 16777177);
                c0_2 labelWeight = c0_2.C;
                long secondary22Size = jq.b_2.d(22);
                u2_2 secondary22LabelStyle = new u2_2(0L, secondary22Size, labelWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary18Size = jq.b_2.d(18);
                u2_2 secondary18Style = new u2_2(0L, secondary18Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary18LabelSize = jq.b_2.d(18);
                u2_2 secondary18LabelStyle = new u2_2(0L, secondary18LabelSize, labelWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary14Size = jq.b_2.d(14);
                u2_2 secondary14Style = new u2_2(0L, secondary14Size, textWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary14LabelSize = jq.b_2.d(14);
                u2_2 secondary14LabelStyle = new u2_2(0L, secondary14LabelSize, labelWeight, secondaryFont, 0L, 0, 0L, 16777177);
                long secondary12LabelSize = jq.b_2.d(12);
                u2_2 secondary12LabelStyle = new u2_2(0L, secondary12LabelSize, labelWeight, secondaryFont, 0L, 0, 0L, 16777177);
                // The same fifteen styles are passed twice, in the same order. The arguments are
                // positional, and the secondary 22 label style comes after the 12 label style.
                // Reordering either half changes which style fills each slot.
                return new m7_2(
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
