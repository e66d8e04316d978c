/*
 * When invoked with a Composer, re-runs the static ColorPaletteRow with the captured palette list,
 * two shared MutableState holders, metrics, size, enabled flag and three callbacks. The stored
 * mask is forwarded with its lowest bit set. No enclosing instance is needed because the target is
 * a static function.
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

/**
 * Restart lambda that re-runs ColorPaletteKt.ColorPaletteRow with the values captured at
 * construction. Fields are passed in constructor order, so a new parameter needs a field, a
 * constructor argument and the same position in the call.
 */
public final class StoryScreenContent implements Function2 {
    public final List $theme;
    public final MutableState $visibleState;
    public final MutableState $selectedState;
    public final Metrics $metrics;
    public final ColorPaletteSize $values;
    public final boolean $enabled;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    /**
     * $onSelect and $onChange are both Function1 and adjacent in the call, so swapping them still
     * compiles.
     */
    public final Function1 $onChange;
    public final int $changed;

    public StoryScreenContent(List list, MutableState mutableState, MutableState mutableState2, Metrics metrics, ColorPaletteSize colorPaletteSize, boolean z, Function0 function0, Function1 function1, Function1 function12, int i) {
        this.$theme = list;
        this.$visibleState = mutableState;
        this.$selectedState = mutableState2;
        this.$metrics = metrics;
        this.$values = colorPaletteSize;
        this.$enabled = z;
        this.$onDismiss = function0;
        this.$onSelect = function1;
        this.$onChange = function12;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // intValue throws if the second argument is null; the number is not used.
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: a stored $changed of 0x20 goes to updateChangedFlags as 0x21.
        ColorPaletteKt.ColorPaletteRow(this.$theme, this.$visibleState, this.$selectedState, this.$metrics, this.$values, this.$enabled, this.$onDismiss, this.$onSelect, this.$onChange, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
