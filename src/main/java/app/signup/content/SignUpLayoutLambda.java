/*
 * Callback taking a Composer and an int that calls SignUpScreenKt.SignUpContent again with the
 * modifier, view state, settings and six callbacks captured at construction.
 */
package app.signup.content;

import com.jalromex.sleepstories.ui.account.signup.SignUpSettings;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import u1.Modifier2;

public final class SignUpLayoutLambda implements Function2 {
    /**
     * Changed flags from the original call. invoke ORs in 1 before updateChangedFlags, so 0
     * becomes 1 and 8 becomes 9.
     */
    public final int $$changed;
    public final Function1 $onBack;
    public final Function1 $onForgotClick;
    public final Function1 $onLoginClick;
    public final Function1 $onNext;
    public final Function0 $onSkip;
    public final Function0 $onDismiss;
    public final Modifier2 $modifier;
    public final SignUpViewState $uiState;
    public final SignUpSettings $signUpState;

    /**
     * The argument order differs from the field order. onBack, onNext, onLoginClick and
     * onForgotClick are Function1, while onSkip and onDismiss are Function0, and invoke forwards
     * them in the constructor's order.
     */
    public SignUpLayoutLambda(Modifier2 modifier, SignUpViewState signUpViewState, SignUpSettings signUpSettings, Function1 onBack, Function1 onNext, Function0 onSkip, Function1 onLoginClick, Function1 onForgotClick, Function0 onDismiss, int changed) {
        this.$modifier = modifier;
        this.$uiState = signUpViewState;
        this.$signUpState = signUpSettings;
        this.$onBack = onBack;
        this.$onNext = onNext;
        this.$onSkip = onSkip;
        this.$onLoginClick = onLoginClick;
        this.$onForgotClick = onForgotClick;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The int given to invoke is dropped.
        SignUpScreenKt.SignUpContent(this.$modifier, this.$uiState, this.$signUpState, this.$onBack, this.$onNext, this.$onSkip, this.$onLoginClick, this.$onForgotClick, this.$onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
