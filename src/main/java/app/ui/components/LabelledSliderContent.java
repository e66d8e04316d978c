/*
 * Holds a label, an enabled flag, a weight, a value-change callback and a click callback. On
 * invocation it calls LabelledSliderKt.LabelledSlider with them and the given Composer. The flags
 * passed on are changedFlags with bit 0 forced on through updateChangedFlags, plus defaultFlags
 * unchanged; the int argument is only unboxed.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LabelledSliderContent implements Function2 {

    public final String label;
    public final boolean enabled;
    /**
     * Passed straight through as the third argument of LabelledSlider; no range is checked here.
     */
    public final float weight;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public LabelledSliderContent(String label, boolean enabled, float weight, Function1 onValueChange, Function0 onClick, int changedFlags, int defaultFlags) {
        this.label = label;
        this.enabled = enabled;
        this.weight = weight;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        LabelledSliderKt.LabelledSlider(label, enabled, weight, onValueChange, onClick,
                composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
