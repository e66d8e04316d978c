package com.jalromex.sleepstories.data.filters;

import app.ui.m7_2;

import app.ui.compose.FontFamilies;

public final class SearchDefaultSupplier implements fp.a_2 {
    public final int variant;

    public SearchDefaultSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variant 0 builds the search Moshi. Every other variant builds the m7_2 set of text
        // styles.
        switch (this.variant) {
            case 0:
                return SearchStorageSharedPrefsDataSource.createMoshi();
            default:
                j3.u_2 chromatica = FontFamilies.chromaticaFamily;
                j3.c0_2 displayWeight = j3.c0_2.A;
                // The styles differ only in size, weight and family. All other arguments, 16777177
                // included, are identical across them.
                f3.u2_2 chromatica44 = new f3.u2_2(0L, jq.b_2.d(44), displayWeight, chromatica, 0L, 0, 0L, 16777177);
                j3.u_2 lato = FontFamilies.latoFamily;
                j3.c0_2 regularWeight = j3.c0_2.z;
                f3.u2_2 lato44 = new f3.u2_2(0L, jq.b_2.d(44), regularWeight, lato, 0L, 0, 0L, 16777177);
                f3.u2_2 chromatica36 = new f3.u2_2(0L, jq.b_2.d(36), displayWeight, chromatica, 0L, 0, 0L, 16777177);
                f3.u2_2 lato36 = new f3.u2_2(0L, jq.b_2.d(36), regularWeight, lato, 0L, 0, 0L, 16777177);
                // From size 30 down, chromatica uses regularWeight instead of displayWeight.
                f3.u2_2 chromatica30 = new f3.u2_2(0L, jq.b_2.d(30), regularWeight, chromatica, 0L, 0, 0L, 16777177);
                f3.u2_2 lato30 = new f3.u2_2(0L, jq.b_2.d(30), regularWeight, lato, 0L, 0, 0L, 16777177);
                f3.u2_2 chromatica28 = new f3.u2_2(0L, jq.b_2.d(28), regularWeight, chromatica, 0L, 0, 0L, 16777177);
                f3.u2_2 lato28 = new f3.u2_2(0L, jq.b_2.d(28), regularWeight, lato, 0L, 0, 0L, 16777177);
                // Size 23 has a regular chromatica style, but lato at 23 exists only emphasised.
                f3.u2_2 chromatica23 = new f3.u2_2(0L, jq.b_2.d(23), regularWeight, chromatica, 0L, 0, 0L, 16777177);
                // emphasisWeight is used only for lato, at sizes 23, 19, 16 and 12.
                j3.c0_2 emphasisWeight = j3.c0_2.C;
                f3.u2_2 lato23Emphasis = new f3.u2_2(0L, jq.b_2.d(23), emphasisWeight, lato, 0L, 0, 0L, 16777177);
                f3.u2_2 lato19 = new f3.u2_2(0L, jq.b_2.d(19), regularWeight, lato, 0L, 0, 0L, 16777177);
                f3.u2_2 lato19Emphasis = new f3.u2_2(0L, jq.b_2.d(19), emphasisWeight, lato, 0L, 0, 0L, 16777177);
                f3.u2_2 lato16 = new f3.u2_2(0L, jq.b_2.d(16), regularWeight, lato, 0L, 0, 0L, 16777177);
                f3.u2_2 lato16Emphasis = new f3.u2_2(0L, jq.b_2.d(16), emphasisWeight, lato, 0L, 0, 0L, 16777177);
                // The constructor order is not size order: 23 regular, then 16, 16 emphasis and 12
                // emphasis, before 23 emphasis and the 19 pair.
                f3.u2_2 lato12Emphasis = new f3.u2_2(0L, jq.b_2.d(12), emphasisWeight, lato, 0L, 0, 0L, 16777177);
                // the same fifteen styles are passed twice
                return new m7_2(chromatica44, lato44, chromatica36, lato36, chromatica30, lato30, chromatica28, lato28,
                        chromatica23, lato16, lato16Emphasis, lato12Emphasis, lato23Emphasis, lato19, lato19Emphasis,
                        chromatica44, lato44, chromatica36, lato36, chromatica30, lato30, chromatica28, lato28,
                        chromatica23, lato16, lato16Emphasis, lato12Emphasis, lato23Emphasis, lato19, lato19Emphasis);
        }
    }
}
