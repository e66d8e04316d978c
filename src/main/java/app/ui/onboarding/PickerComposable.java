/*
 * Replays a StepHeader call with the index, click callback, label, modifier and enabled flag it
 * captured, whenever Compose invokes it with a Composer.
 */
package app.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class PickerComposable implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int index;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    /**
     * The second int is the change flags, not a second index; arguments arrive in a different
     * order from both the fields and the StepHeader parameters, so call sites must follow this
     * signature.
     */
    public PickerComposable(int index, int i, Function0 function0, String str, Modifier modifier, boolean z) {
        this.modifier = modifier;
        this.label = str;
        this.index = index;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StepHeaderKt.StepHeader(this.index, this.onClick, this.label, this.modifier, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
