package galneza.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ui.components.Resource;

/**
 * Deferred call that reruns GalneZaLayout with the captured state and callbacks.
 */
public final class SurveyBindingLambda implements Function2 {
    public final Resource surveyState;
    public final Function1 onSubmit;
    public final Function0 onCancel;

    public SurveyBindingLambda(final Resource surveyState, final Function1 onSubmit, final Function0 onCancel, final int changed) {
        this.surveyState = surveyState;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The flag argument is always RecomposeScopeImplKt.updateChangedFlags(1). changedArg does not reach GalneZaLayout.
        GalneZaLayoutKt.GalneZaLayout(this.surveyState, this.onSubmit, this.onCancel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
