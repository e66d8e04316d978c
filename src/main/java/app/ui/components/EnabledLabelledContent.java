/*
 * Stores the arguments of a showButtonSheet call and, when invoked with a Composer, calls
 * SheetComponentsKt.showButtonSheet again with them. The int argument is ignored. The change flags
 * are rebuilt from changedFlags with bit 0 set, while defaultFlags passes through unchanged.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class EnabledLabelledContent implements Function2 {
    public final boolean enabled;
    public final String label;
    public final String description;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public EnabledLabelledContent(boolean enabled, String label, String description, Function0 onClick, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.label = label;
        this.description = description;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Example: changedFlags 4 gives 4 | 1 = 5 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SheetComponentsKt.showButtonSheet(enabled, label, description, onClick, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
