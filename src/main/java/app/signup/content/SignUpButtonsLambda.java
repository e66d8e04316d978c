/*
 * Callback taking a Composer and an int that calls SignUpScreenKt.FooterSection again with the
 * modifier, settings, view state and the submit and cancel callbacks captured at construction.
 */
package app.signup.content;

import com.jalromex.sleepstories.ui.account.signup.SignUpSettings;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import u1.Modifier2;

public final class SignUpButtonsLambda implements Function2 {
    /**
     * Changed flags from the original call. invoke sets the lowest bit before passing them through
     * updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int $$changed;
    public final Function0 $onCancel;
    public final Function0 $onSubmit;
    public final Modifier2 $modifier;
    public final SignUpViewState $uiState;
    public final SignUpSettings $signUpState;

    public SignUpButtonsLambda(Modifier2 modifier, SignUpSettings signUpSettings, SignUpViewState signUpViewState, Function0 onSubmit, Function0 onCancel, int changed) {
        this.$modifier = modifier;
        this.$signUpState = signUpSettings;
        this.$uiState = signUpViewState;
        this.$onSubmit = onSubmit;
        this.$onCancel = onCancel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The int argument of invoke is ignored; only the stored flags are used.
        SignUpScreenKt.FooterSection(this.$modifier, this.$signUpState, this.$uiState, this.$onSubmit, this.$onCancel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
