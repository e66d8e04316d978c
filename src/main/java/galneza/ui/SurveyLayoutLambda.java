/*
 * Captured-argument bundle for GalneZaStateContent. The constructor stores the survey Resource,
 * the chosen option, a change callback, a Function2 content block, four no-argument callbacks and
 * a SharedFlow. Each invoke passes all nine, with the composer it receives, in one call and
 * returns Unit.
 */
package galneza.ui;

import com.jalromex.sleepstories.domain.galneza.GalneZaOption;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.Unit;

import ui.components.Resource;

/**
 * Deferred call to GalneZaStateContent carrying nine captured arguments.
 */
public final class SurveyLayoutLambda implements Function2 {
    public final Resource surveyState;
    /**
     * Fixed at construction because the field is final, so a different selection needs a new
     * instance.
     */
    public final GalneZaOption option;
    public final Function1 onChange;
    /**
     * Passed on as the fourth argument without being called here.
     */
    public final Function2 content;
    public final Function0 onBack;
    public final Function0 onSubmit;
    public final Function0 onSkip;
    public final Function0 onDismiss;
    /**
     * Held as given; this class neither collects from it nor emits to it.
     */
    public final SharedFlow scrollState;

    public SurveyLayoutLambda(
            final Resource surveyState,
            final GalneZaOption option,
            final Function1 onChange,
            final Function2 content,
            final Function0 onBack,
            final Function0 onSubmit,
            final Function0 onSkip,
            final Function0 onDismiss,
            final SharedFlow scrollState,
            final int changed
    ) {
        this.surveyState = surveyState;
        this.option = option;
        this.onChange = onChange;
        this.content = content;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onSkip = onSkip;
        this.onDismiss = onDismiss;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The argument order must match the GalneZaStateContent parameters exactly. The flag is
        // always RecomposeScopeImplKt.updateChangedFlags(1).
        GalneZaLayoutKt.GalneZaStateContent(this.surveyState, this.option, this.onChange, this.content, this.onBack, this.onSubmit, this.onSkip, this.onDismiss, this.scrollState, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
