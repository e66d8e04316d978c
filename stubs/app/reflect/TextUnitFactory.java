// Stands for androidx.compose.ui.unit.TextUnitKt (compose-ui-unit) under another name:
// TextUnitFactory.sp(n) is n.sp, the packed TextUnit (app.reflect.TextUnits).
package app.reflect;

public final class TextUnitFactory {
    private TextUnitFactory() {
    }

    public static long sp(int value) {
        return TextUnits.sp(value);
    }
}
