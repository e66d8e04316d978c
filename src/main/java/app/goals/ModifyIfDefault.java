/*
 * Modifier transform that applies CardModifiers.withCardStyle inside a group begun by
 * TraceHooks.beginModifyIf.
 */
package app.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components.CardModifiers;
import app.ui.components.TraceHooks;
import kotlin.jvm.functions.Function3;

public final class ModifyIfDefault implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        TraceHooks.beginModifyIf((Integer) obj3, modifier, "$this$modifyIf", composer, -669108999);
        Modifier modifier2 = CardModifiers.withCardStyle(modifier);
        // Pairs with the group begun above; leaving it out would leave the Composer's groups
        // unbalanced.
        composer.endReplaceGroup();
        return modifier2;
    }
}
