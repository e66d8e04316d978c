/*
 * Adapts showCtaCard to Kotlin's two-argument function type: given a Composer as the first
 * argument, it calls showCtaCard again with the click callback, title, subtitle, button label and
 * modifier captured at construction, then returns Unit.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class ActionButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String buttonLabel;
    public final Function0 onClick;

    public ActionButtonLambda(int changed, Function0 onClick, String title, String subtitle, String buttonLabel, Modifier modifier) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonLabel = buttonLabel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        // Arguments are reordered from the constructor's order to showCtaCard's, with the callback
        // first and the modifier last. The changed flags handed on are computed from the constant
        // 7 by updateChangedFlags.
        EndOfDemoComposablesKt.showCtaCard(this.onClick, this.title, this.subtitle, this.buttonLabel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
