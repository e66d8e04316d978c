/*
 * Supplier with two variants. Variant 0 returns SearchStorageSharedPrefsDataSource.createMoshi().
 * Any other value builds fifteen Compose TextStyles from two font families and three weights and
 * returns what Typographies.create makes of them. Each style goes through TextStyles.create with
 * identical remaining arguments, and only the size, weight and family differ, so adding a style
 * means changing just those three.
 */
package com.jalromex.sleepstories.data.filters;

import androidx.compose.material3.Typography;

import app.ui.compose.FontFamilies;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.Typographies;
import f3.TextStyles;
import j3.FontWeights;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.TextUnitKt;

public final class SearchDefaultSupplier implements Function0 {
    public final int variant;

    public SearchDefaultSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 is special; every other value, including negative ones, takes the
        // typography branch.
        switch (this.variant) {
            case 0:
                return SearchStorageSharedPrefsDataSource.createMoshi();
            default:
                // Chromatica styles use displayWeight at 44 and 36 sp and regularWeight at 30, 28
                // and 23 sp.
                FontFamily chromatica = FontFamilies.chromaticaFamily;
                FontWeight displayWeight = FontWeights.A;
                // TextUnitKt.getSp turns the plain number into a scaled-pixel unit, so these sizes
                // follow the user's font scale.
                TextStyle chromatica44 = TextStyles.create(0L, TextUnitKt.getSp(44), displayWeight, chromatica, 0L, 0, 0L, 16777177);
                // Lato styles use regularWeight at 44, 36, 30, 28, 19 and 16 sp.
                FontFamily lato = FontFamilies.latoFamily;
                FontWeight regularWeight = FontWeights.z;
                TextStyle lato44 = TextStyles.create(0L, TextUnitKt.getSp(44), regularWeight, lato, 0L, 0, 0L, 16777177);
                TextStyle chromatica36 = TextStyles.create(0L, TextUnitKt.getSp(36), displayWeight, chromatica, 0L, 0, 0L, 16777177);
                TextStyle lato36 = TextStyles.create(0L, TextUnitKt.getSp(36), regularWeight, lato, 0L, 0, 0L, 16777177);
                TextStyle chromatica30 = TextStyles.create(0L, TextUnitKt.getSp(30), regularWeight, chromatica, 0L, 0, 0L, 16777177);
                TextStyle lato30 = TextStyles.create(0L, TextUnitKt.getSp(30), regularWeight, lato, 0L, 0, 0L, 16777177);
                TextStyle chromatica28 = TextStyles.create(0L, TextUnitKt.getSp(28), regularWeight, chromatica, 0L, 0, 0L, 16777177);
                TextStyle lato28 = TextStyles.create(0L, TextUnitKt.getSp(28), regularWeight, lato, 0L, 0, 0L, 16777177);
                TextStyle chromatica23 = TextStyles.create(0L, TextUnitKt.getSp(23), regularWeight, chromatica, 0L, 0, 0L, 16777177);
                // emphasisWeight is used only for Lato, at 23, 19, 16 and 12 sp.
                FontWeight emphasisWeight = FontWeights.C;
                TextStyle lato23Emphasis = TextStyles.create(0L, TextUnitKt.getSp(23), emphasisWeight, lato, 0L, 0, 0L, 16777177);
                TextStyle lato19 = TextStyles.create(0L, TextUnitKt.getSp(19), regularWeight, lato, 0L, 0, 0L, 16777177);
                TextStyle lato19Emphasis = TextStyles.create(0L, TextUnitKt.getSp(19), emphasisWeight, lato, 0L, 0, 0L, 16777177);
                TextStyle lato16 = TextStyles.create(0L, TextUnitKt.getSp(16), regularWeight, lato, 0L, 0, 0L, 16777177);
                TextStyle lato16Emphasis = TextStyles.create(0L, TextUnitKt.getSp(16), emphasisWeight, lato, 0L, 0, 0L, 16777177);
                // Argument order in Typographies.create differs from creation order: lato16,
                // lato16Emphasis and lato12Emphasis come right after chromatica23, before
                // lato23Emphasis, lato19 and lato19Emphasis, so reordering must keep those
                // positions.
                TextStyle lato12Emphasis = TextStyles.create(0L, TextUnitKt.getSp(12), emphasisWeight, lato, 0L, 0, 0L, 16777177);
                // the same fifteen styles are passed twice
                return Typographies.create(chromatica44, lato44, chromatica36, lato36, chromatica30, lato30, chromatica28, lato28,
                        chromatica23, lato16, lato16Emphasis, lato12Emphasis, lato23Emphasis, lato19, lato19Emphasis,
                        chromatica44, lato44, chromatica36, lato36, chromatica30, lato30, chromatica28, lato28,
                        chromatica23, lato16, lato16Emphasis, lato12Emphasis, lato23Emphasis, lato19, lato19Emphasis);
        }
    }
}
