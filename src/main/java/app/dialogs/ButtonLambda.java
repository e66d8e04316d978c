/*
 * Adapts showActionButton to a function of a Composer. Each call redraws the button with the
 * captured click callback, label, test tag, modifier and highlighted flag, then returns Unit.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean highlighted;
    public final String label;
    public final String testTag;

    public ButtonLambda(int changed, Function0 onClick, String label, String testTag, Modifier modifier, boolean highlighted) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.highlighted = highlighted;
        this.label = label;
        this.testTag = testTag;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        // Fields are passed in showActionButton's order, with the callback first and the
        // highlighted flag last. They are followed by the composer and by flags computed from the
        // constant 24577 by updateChangedFlags.
        EndOfDemoComposablesKt.showActionButton(this.onClick, this.label, this.testTag, this.modifier, this.highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
