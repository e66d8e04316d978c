/*
 * Re-runs PurchaseButton when recomposition restarts it. It passes the stored texts, handler and
 * modifier along with the composer it is invoked with.
 */
package app.subscription.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscribeHeaderLambda implements Function2 {
    public final int $$changed;
    public final String $buttonText;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $subtitle;
    public final String $title;

    /**
     * The three strings map to title, subtitle and button text in that order. Swapping them
     * compiles but mislabels the button.
     */
    public SubscribeHeaderLambda(int i, Function0 function0, String str, String str2, String str3, Modifier modifier2) {
        this.$title = str;
        this.$subtitle = str2;
        this.$buttonText = str3;
        this.$onClick = function0;
        this.$modifier = modifier2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other restart callbacks here, the caller's stored flags are OR'ed with 1
        // before updateChangedFlags, so the original flags carry into the new call.
        PurchaseButtonKt.PurchaseButton(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) obj, this.$onClick, this.$title, this.$subtitle, this.$buttonText, this.$modifier);
        return Unit.INSTANCE;
    }
}
