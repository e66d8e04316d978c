/*
 * Function2 that calls TileComposablesKt.characterTile again with the captured colour, label,
 * width, height and click action.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SizedBoxLambda implements Function2 {
    public final long color;
    public final String label;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final int changed;

    /**
     * The two floats are stored as width and height in the order given, and characterTile receives
     * them in the same order.
     */
    public SizedBoxLambda(long color, String str, float f, float f2, Function0 function0, int changed) {
        this.color = color;
        this.label = str;
        this.width = f;
        this.height = f2;
        this.onClick = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored changed value before updateChangedFlags, so 4 becomes 5. No
        // default mask is passed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        TileComposablesKt.characterTile(color, label, width, height, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
