/*
 * Supplies the transform that DisposableUtils.modifyIf applies when its condition holds. It opens
 * a traced group, passes the incoming modifier and the captured scroll state to m2_2.b, and closes
 * the group with endReplaceGroup. The two group calls must stay paired.
 */
package app.subscription.ui;

import app.ui.components.TraceHooks;

import y.m2_2;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ModifyIfLambda implements Function3 {
    public final ScrollState $scrollState;

    public ModifyIfLambda(ScrollState scrollState) {
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped as the receiver Modifier, the Composer and an Integer of change
        // flags, in that order.
        Modifier modifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        TraceHooks.startTracedGroup((Integer) obj3, modifier2, "$this$modifyIf", composer, -1479956531);
        Modifier modifier = m2_2.b(modifier2, this.$scrollState, false, 14);
        composer.endReplaceGroup();
        return modifier;
    }
}
