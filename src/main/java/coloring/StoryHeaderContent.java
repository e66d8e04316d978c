/*
 * Re-runs drawColorPalette with the captured arguments, the Composer from invoke, and two changed
 * masks: the first with its lowest bit forced on, the second as stored. The float anchors and the
 * other states are shared references, so a re-run reads their current values; the list, callbacks,
 * metrics and size are fixed at construction.
 */
package coloring;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalromex.sleepstories.domain.Metrics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;

/**
 * Restart lambda for ColoringComposables.drawColorPalette. It captures a colour list, expanded,
 * offset and scale states, and two MutableFloatState values held as start and end anchors.
 */
public final class StoryHeaderContent implements Function2 {
    public final ColoringComposables this$0;
    public final List $colors;
    public final Function1 $onChange;
    public final MutableState $expandedState;
    public final MutableState $offsetState;
    /**
     * Both anchors have the same type and sit next to each other in the call, so swapping them
     * would compile.
     */
    public final MutableFloatState $startAnchor;
    public final MutableFloatState $endAnchor;
    public final MutableState $scaleState;
    public final Function0 $onTap;
    public final Metrics $style;
    public final ColoringComposables.ColorPaletteSize $values;
    public final int $changed;
    /**
     * Second changed mask, forwarded without the |1 adjustment.
     */
    public final int $changed1;

    public StoryHeaderContent(ColoringComposables coloringComposables, List list, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableFloatState startAnchor, MutableFloatState endAnchor, MutableState mutableState3, Function0 function0, Metrics metrics, ColoringComposables.ColorPaletteSize paletteSize, int i, int i2) {
        this.this$0 = coloringComposables;
        this.$colors = list;
        this.$onChange = function1;
        this.$expandedState = mutableState;
        this.$offsetState = mutableState2;
        this.$startAnchor = startAnchor;
        this.$endAnchor = endAnchor;
        this.$scaleState = mutableState3;
        this.$onTap = function0;
        this.$style = metrics;
        this.$values = paletteSize;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: $changed = 0x10 and $changed1 = 0x4 reach updateChangedFlags as 0x11 and 0x4.
        this.this$0.drawColorPalette(this.$colors, this.$onChange, this.$expandedState, this.$offsetState, this.$startAnchor, this.$endAnchor, this.$scaleState, this.$onTap, this.$style, this.$values, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
