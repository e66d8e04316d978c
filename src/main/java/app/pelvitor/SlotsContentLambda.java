/*
 * Captures the arguments for MagnifierComposables.slotsContent: the modifier, corner radius,
 * padding, icon, elevation, click and error callbacks, selection and press flags, offset and
 * content modifier. It replays that call with each Composer it is given.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

public final class SlotsContentLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final float $cornerRadius;
    /**
     * A packed long passed through unchanged to slotsContent.
     */
    public final long $paddingValues;
    public final Function3 $icon;
    public final float $elevation;
    public final Function0 $onClick;
    public final boolean $isSelected;
    public final IntOffset $offset;
    public final Function0 $onError;
    public final boolean $pressed;
    public final Modifier $contentModifier;
    public final int $$changed;

    public SlotsContentLambda(Modifier modifier, float cornerRadius, long paddingValues, Function3 icon, float elevation, Function0 onClick, boolean isSelected, IntOffset offset, Function0 onError, boolean pressed, Modifier contentModifier, int changed) {
        this.$modifier = modifier;
        this.$cornerRadius = cornerRadius;
        this.$paddingValues = paddingValues;
        this.$icon = icon;
        this.$elevation = elevation;
        this.$onClick = onClick;
        this.$isSelected = isSelected;
        this.$offset = offset;
        this.$onError = onError;
        this.$pressed = pressed;
        this.$contentModifier = contentModifier;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // $$changed has bit 1 forced on before updateChangedFlags, so a stored value of 0 yields
        // 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Order follows the constructor. The two Modifier, two Function0, two float and two
        // boolean arguments sit at different positions, so a swap would still compile.
        MagnifierComposables.slotsContent(this.$modifier, this.$cornerRadius, this.$paddingValues, this.$icon, this.$elevation, this.$onClick, this.$isSelected, this.$offset, this.$onError, this.$pressed, this.$contentModifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
