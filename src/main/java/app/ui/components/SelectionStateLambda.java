package app.ui.components;

import app.theme.ColorPalette;

public final class SelectionStateLambda implements fp.l {
    public final f1.z1_2 state;

    public SelectionStateLambda(f1.z1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object index) {
        // Only the index equal to state.s() gets the selected color; every other index gets the
        // unselected one.
        long color = ((Number) index).intValue() == this.state.s() ? ColorPalette.selectedChipColor : ColorPalette.unselectedChipColor;
        return new b2.c1_2(color);
    }
}
