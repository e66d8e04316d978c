/*
 * Calls the static ColorPaletteKt.ColorPaletteItem again with the captured element, flag, size,
 * tap-animation state, scale and three callbacks, plus the Composer from invoke and the stored
 * mask with its lowest bit set. No outer instance is held. The tap-animation MutableState is
 * shared, and everything else is fixed at construction.
 */
package coloring;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coloring.ColoringElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoryOverlayContent implements Function2 {
    public final ColoringElement $selected;
    public final boolean $enabled;
    public final ColorPaletteSize $values;
    /**
     * Shared state object, so the item reads its current value on each call.
     */
    public final MutableState $tapAnim;
    public final float $scale;
    public final Function1 $onElementLongPress;
    public final Function0 $onDismiss;
    public final Function1 $onChange;
    public final int $changed;

    public StoryOverlayContent(ColoringElement coloringElement, boolean z, ColorPaletteSize colorPaletteSize, MutableState mutableState, float f, Function1 function1, Function0 function0, Function1 function12, int i) {
        this.$selected = coloringElement;
        this.$enabled = z;
        this.$values = colorPaletteSize;
        this.$tapAnim = mutableState;
        this.$scale = f;
        this.$onElementLongPress = function1;
        this.$onDismiss = function0;
        this.$onChange = function12;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // intValue throws if the second argument is null; the number is discarded.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: a stored $changed of 0 becomes 1, and 4 becomes 5.
        ColorPaletteKt.ColorPaletteItem(this.$selected, this.$enabled, this.$values, this.$tapAnim, this.$scale, this.$onElementLongPress, this.$onDismiss, this.$onChange, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
