// Adapter: jq.b_2 stands for androidx.compose.ui.unit.TextUnitKt; the TextUnit comes back as its
// packed long value.
package jq;

import androidx.compose.ui.unit.TextUnitKt;

public final class b_2 {
    private b_2() {}

    /** Int.sp */
    public static long d(int value) {
        return TextUnitKt.getSp(value);
    }
}
