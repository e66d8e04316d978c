/*
 * Captures the arguments of ColoringScreen.drawColorPalette and calls it again when invoked with a
 * Composer. The fields and call order are the same as in StoryPagerContent; only the target method
 * differs. The MutableState fields are shared, so a re-run reads their current values, while the
 * float, flag, size and callbacks keep their captured values.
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

public final class StoryPagerOverlay implements Function2 {
    /**
     * Receiver of drawColorPalette; it is not passed as an argument.
     */
    public final ColoringScreen this$0;
    public final e0.w_2 $scope;
    public final List $wrappedContent;
    public final Function1 $onSelect;
    public final MutableState $lastVisible;
    public final MutableState $selectedState;
    public final Function0 $onDismiss;
    public final Metrics $metrics;
    public final boolean $enabled;
    public final ColorPaletteSize $values;
    public final MutableState $totalCount;
    public final float $minScaleFactor;
    public final Function1 $onChange;
    public final int $changed;
    /**
     * Second mask, forwarded as stored, while $changed gets its lowest bit set.
     */
    public final int $changed1;

    public StoryPagerOverlay(ColoringScreen coloringScreen, e0.w_2 scope, List list, Function1 function1, MutableState mutableState, MutableState mutableState2, Function0 function0, Metrics metrics, boolean z, ColorPaletteSize colorPaletteSize, MutableState mutableState3, float f, Function1 function12, int i, int i2) {
        this.this$0 = coloringScreen;
        this.$scope = scope;
        this.$wrappedContent = list;
        this.$onSelect = function1;
        this.$lastVisible = mutableState;
        this.$selectedState = mutableState2;
        this.$onDismiss = function0;
        this.$metrics = metrics;
        this.$enabled = z;
        this.$values = colorPaletteSize;
        this.$totalCount = mutableState3;
        this.$minScaleFactor = f;
        this.$onChange = function12;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // intValue throws on a null second argument; the result is thrown away.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: $changed = 0x30 and $changed1 = 0x1 reach updateChangedFlags as 0x31 and 0x1.
        this.this$0.drawColorPalette(this.$scope, this.$wrappedContent, this.$onSelect, this.$lastVisible, this.$selectedState, this.$onDismiss, this.$metrics, this.$enabled, this.$values, this.$totalCount, this.$minScaleFactor, this.$onChange, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
