/*
 * Size-change callback that takes the width from a measured IntSize, combines it with the density
 * and stores the result in a MutableState, so composables that read widthState see the latest
 * value.
 */
package app.ui.onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.ui.unit.Density;
import t3.Dp;
import t3.n_2;

public final class DpStateUpdater implements Function1 {
    public final Density density;
    public final MutableState widthState;

    public DpStateUpdater(Density density, MutableState mutableState) {
        this.density = density;
        this.widthState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // the upper 32 bits of the packed size hold the width in pixels
        int i = (int) (((androidx.compose.ui.unit.IntSize) obj).getPackedValue() >> 32);
        // For a packed value of 0x000002D0_00000190 the shift gives 720, which G0 combines with
        // density before Dimensions.box wraps it.
        float width = t3.D_2Kt.G0(this.density, i);
        androidx.compose.ui.unit.Dp dp = unit.Dimensions.box(width);
        this.widthState.setValue(dp);
        return Unit.INSTANCE;
    }
}
