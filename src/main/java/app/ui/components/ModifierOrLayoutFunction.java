/*
 * Function3 with two behaviours chosen by variant. Variant 0 is a modifier transform that returns
 * its input passed through e0.h3_2.d with 1.0f inside a traced group. Any other variant is
 * composable content that shows z0.e4_2.b for a SnackbarHostState and returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ModifierOrLayoutFunction implements Function3 {
    public final int variant;

    public ModifierOrLayoutFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) obj;
                    Composer composer = (Composer) obj2;
                    TraceHooks.startTracedGroup((Integer) obj3, modifier, "$this$modifyIf", composer, 2045111702);
                    modifier = e0.h3_2.d(modifier, 1.0f);
                    composer.endReplaceGroup();
                    return modifier;
                }
            default:
                {
                    androidx.compose.material3.SnackbarHostState hostState = (androidx.compose.material3.SnackbarHostState) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // When the caller left the host-state bits (mask 6) at zero, they are filled
                    // in: 4 if the composer reports hostState changed, 2 otherwise.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(hostState) ? 4 : 2;
                    }
                    int i = intValue;
                    // Content runs unless the bits under mask 19 equal 18, meaning bits 1 and 4
                    // are set and bit 0 is clear. Only the bits under mask 14 are passed on.
                    if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                        z0.e4_2.b(hostState, null, null, composer, i & 14);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
