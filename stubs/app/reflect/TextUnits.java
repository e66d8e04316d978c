// Stands for androidx.compose.ui.unit.TextUnitKt (compose-ui-unit): TextUnits.sp(n) is n.sp, the packed TextUnit.
package app.reflect;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
