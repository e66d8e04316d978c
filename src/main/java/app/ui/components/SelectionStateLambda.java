/*
 * Maps an index to a boxed chip color by comparing it with the state's current int. For example,
 * with the state at 2, index 2 gives selectedChipColor and index 3 gives unselectedChipColor.
 */
package app.ui.components;

import app.theme.ColorPalette;
import androidx.compose.runtime.MutableIntState;
import b2.Colors;
import kotlin.jvm.functions.Function1;

public final class SelectionStateLambda implements Function1 {
    public final MutableIntState state;

    public SelectionStateLambda(MutableIntState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object index) {
        long color = ((Number) index).intValue() == this.state.getIntValue() ? ColorPalette.selectedChipColor : ColorPalette.unselectedChipColor;
        return Colors.box(color);
    }
}
