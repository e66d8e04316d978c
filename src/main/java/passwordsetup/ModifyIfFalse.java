/*
 * Modifier transform for a Modifier receiver that opens a composer group under key -417494111 and
 * returns h3_2.p applied to the receiver with 356.
 */
package passwordsetup;

import app.ui.components.TraceHooks;

import layout.h3_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

public final class ModifyIfFalse implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifyIf = (Modifier) obj;
        Composer composer = (Composer) obj2;
        TraceHooks.startTracedGroup((Integer) obj3, modifyIf, "$this$modifyIf", composer, -417494111);
        Modifier modifier = h3_2.p(modifyIf, 356);
        // Closes the group opened by startTracedGroup; without it the composer's groups would be
        // left unbalanced.
        composer.endReplaceGroup();
        return modifier;
    }
}
