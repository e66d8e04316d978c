/*
 * Re-entry point for GalneZaLayoutKt.FeedbackForm. It keeps the option, dismiss and confirm
 * callbacks and, each time the composer invokes it, calls FeedbackForm with them and the given
 * composer, then returns Unit.
 */
package galneza.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OptionSurveyLambda implements Function2 {
    public final Function1 onOptionSelected;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    /**
     * The form receives these same three callback instances on every invoke.
     */
    public OptionSurveyLambda(final Function1 onOptionSelected, final Function0 onDismiss, final Function0 onConfirm, final int changed) {
        this.onOptionSelected = onOptionSelected;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The flag argument is always RecomposeScopeImplKt.updateChangedFlags(1). changedArg does not reach FeedbackForm.
        GalneZaLayoutKt.FeedbackForm(this.onOptionSelected, this.onDismiss, this.onConfirm, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
