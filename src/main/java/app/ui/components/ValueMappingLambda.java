package app.ui.components;

import app.theme.ColorPalette;
import androidx.compose.runtime.MutableIntState;
import b2.Colors;
import kotlin.jvm.functions.Function1;

/**
 * Maps an index to the selected or unselected tint (kind 0). The kotlin-reflect lambda the shrinker
 * merged into this class as its other kind is taken out.
 */
public final class ValueMappingLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ValueMappingLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                // Same rule as SelectionStateLambda, but with the tint colors instead of the chip
                // colors.
                long color = ((Number) value).intValue() == ((MutableIntState) this.target).getIntValue() ? ColorPalette.selectedTint : ColorPalette.unselectedTint;
                return Colors.box(color);
            }
        }
    }
}
