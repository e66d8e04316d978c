// Stands for androidx.compose.ui.unit.TextUnitKt (compose-ui-unit) under an invented name:
// fontSize(n) is n.sp, the packed TextUnit (app.reflect.TextUnits).
package sizing;

public final class Units {
    private Units() {
    }

    public static long fontSize(int value) {
        return app.reflect.TextUnits.sp(value);
    }
}
